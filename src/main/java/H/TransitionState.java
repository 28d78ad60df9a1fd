/*
 * Holds transition data as plain mutable fields. build packs the owner, fragment set, first entry
 * and policy into a fixed-size list in that order, and update only replaces current.
 */
package H;

import W.FragmentEntry;

import java.util.Arrays;
import java.util.Set;

import z.Owner;

public class TransitionState {
    public Set fragments;
    public FragmentEntry first;
    public FragmentEntry entry;
    public Object snapshot;
    public Object policy;
    public Object current;

    public static Object build(Owner owner, Set fragments, FragmentEntry first, Object policy) {
        return Arrays.asList(owner, fragments, first, policy);
    }

    public void update(Object current) {
        this.current = current;
    }
}
