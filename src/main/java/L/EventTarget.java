/*
 * Mutable pair of an index and a key; DispatchTarget extends it.
 */
package L;

public class EventTarget {
    public int index;
    public Object key;
}
