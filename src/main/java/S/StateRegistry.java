/*
 * Owns one StateMap, created with the registry and never replaced.
 */
package S;

public class StateRegistry {
    public final StateMap states = new StateMap();
}
