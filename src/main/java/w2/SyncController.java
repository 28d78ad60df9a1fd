/*
 * Passes local changes to a registered listener. applyChanges hands the change map to the callback
 * with a null error, and checkCallback throws IllegalStateException naming the attempted operation
 * while no callback is set. The local cache and current user are fixed at construction.
 */
package w2;

import com.google.firebase.firestore.Backend;

import java.util.HashMap;
import java.util.Map;

import y2.LocalCache;

public class SyncController {
    public final LocalCache localCache;
    public final Object currentUser;
    // Tasks of written batches, by user and then by batch id.
    public final HashMap mutationCallbacks = new HashMap<>();
    /**
     * Must be set before applyChanges runs, because applyChanges calls it without a null check.
     */
    public EventRelay.Listener callback;
    public Backend remote;

    public SyncController(LocalCache localCache, Object currentUser) {
        this.localCache = localCache;
        this.currentUser = currentUser;
    }

    public void checkCallback(String name) {
        if (callback == null) {
            throw new IllegalStateException("Trying to call " + name + " before setting callback");
        }
    }

    public void applyChanges(Map changes, Object remoteEvent) {
        callback.onEvent(changes, null);
    }
}
