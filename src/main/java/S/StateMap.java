/*
 * Wraps one HashMap of entries, which StateHost.commit copies when it saves.
 */
package S;

import java.util.HashMap;

public class StateMap {
    public final HashMap entries = new HashMap<>();
}
