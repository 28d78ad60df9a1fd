/*
 * Pairs an integer id with a FragmentState and exposes each through a getter.
 */
package S;

public class StateEntry {
    public int id;
    public FragmentState state;

    public int getId() {
        return id;
    }

    public FragmentState getState() {
        return state;
    }
}
