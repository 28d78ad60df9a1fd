/*
 * Holds a mute flag and a listener that takes a value or a BundleException.
 */
package w2;

import t2.BundleException;

public class EventRelay {
    public boolean muted;
    public Listener listener;

    public interface Listener {
        void onEvent(Object value, BundleException error);
    }
}
