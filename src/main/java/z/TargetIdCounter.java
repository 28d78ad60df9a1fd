/*
 * Holds the next target id to hand out, starting at 2.
 */
package z;

public class TargetIdCounter {
    public int nextId = 2;
}
