package w2;

import M1.RequestQueue;

import R1.PendingTask;
import R1.TaskSource;

import app.firebase.dispatch.ActionRunnable;

import com.google.firebase.firestore.Backend;

import java.util.List;
import java.util.Map;

import y2.LocalCache;

import z2.DocKey;

/** The client: joins the local cache, the sync controller, the backend and the work queue. */
public class SyncEngineHost {
    /**
     * Documents here are keyed by DocKey, and the listener set up in the constructor writes the
     * synced changes into them.
     */
    public final LocalCache localCache = new LocalCache();
    public final SyncController sync = new SyncController(localCache, "anonymous");
    public final RequestQueue queue = new RequestQueue();

    public SyncEngineHost() {
        // The backend holds the sync controller so that it can reach that controller's mutation
        // callbacks and local cache.
        sync.remote = new Backend(sync);
        // Changed documents go into the local cache; a null document removes it.
        sync.callback = (changes, error) -> ((Map<DocKey, Map>) changes).forEach((key, document) ->
                localCache.documents.compute(key, (k, old) -> document));
    }

    /**
     * Throws once the queue's executor has been shut down.
     */
    public void ensureRunning() {
        if (queue.executor.isShutdown()) {
            throw new IllegalStateException("The client has already been terminated");
        }
    }

    /**
     * Returns the task without waiting for it. The mutations are applied when the queue runs
     * action 14.
     */
    public PendingTask write(List mutations) {
        final TaskSource source = new TaskSource();
        queue.enqueue(new ActionRunnable(this, mutations, source, 14));
        return source;
    }
}
