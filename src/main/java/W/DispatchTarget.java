/*
 * EventTarget subtype adding nothing beyond the inherited index and key.
 */
package W;

import L.EventTarget;

public class DispatchTarget extends EventTarget {
}
