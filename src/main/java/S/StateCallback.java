/*
 * Keeps one mutable StateHost reference in its owner field.
 */
package S;

public class StateCallback {
    public StateHost owner;
}
