/*
 * Holds one mutable TransitionBridge reference in its controller field.
 */
package G;

import H.TransitionBridge;

public class TransitionHolder {
    public TransitionBridge controller;
}
