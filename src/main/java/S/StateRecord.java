/*
 * Pairs a name with a mutable StateHost reference.
 */
package S;

public class StateRecord {
    public String name;
    public StateHost host;
}
