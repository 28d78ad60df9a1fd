// Stand-in for the Firestore backend, a server: it accepts every write that it is sent.
package com.google.firebase.firestore;

import R1.TaskSource;

import java.util.HashMap;
import java.util.Map;

import w2.SyncController;

public class Backend {
    public final SyncController sync;

    public Backend(SyncController sync) {
        this.sync = sync;
    }

    // Accepts every pending batch: it leaves the mutation queue and the current user's task for it completes.
    public void flush() {
        final Map callbacks = (Map) sync.mutationCallbacks.getOrDefault(sync.currentUser, new HashMap<>());
        for (final Integer batchId : sync.localCache.mutationQueue.keySet()) {
            final TaskSource task = (TaskSource) callbacks.remove(batchId);
            if (task != null) {
                task.complete(null);
            }
        }
        sync.localCache.mutationQueue.clear();
    }
}
