/*
 * Implements TransitionBridge and records the latest failure: onError stores the index, fragment
 * entry and exception, replacing whatever an earlier call stored.
 */
package H;

import W.FragmentEntry;

import z.Owner;

public class TransitionController implements TransitionBridge {
    public Owner owner;
    public TransitionState state;
    public int index;
    public FragmentEntry entry;
    public Exception error;

    public void onError(int index, FragmentEntry entry, Exception error) {
        this.index = index;
        this.entry = entry;
        this.error = error;
    }
}
