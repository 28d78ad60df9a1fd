/*
 * Holds a single mutable reference to a TransitionBridge.
 */
package G;

import H.TransitionBridge;

public class RootHolder {
    public TransitionBridge bridge;
}
