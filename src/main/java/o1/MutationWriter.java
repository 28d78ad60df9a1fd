package o1;

import A2.WriteOp;

import Y1.WriteTime;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import y2.LocalCache;
import y2.WriteResult;

/** A batch of writes: stores itself in the local mutation queue and gives the documents it touches. */
public class MutationWriter implements Supplier {
    public final LocalCache localCache;
    public final Set keys;
    public final List mutations;
    public final WriteTime time;

    public MutationWriter(LocalCache localCache, Set keys, List mutations, WriteTime time) {
        this.localCache = localCache;
        this.keys = keys;
        this.mutations = mutations;
        this.time = time;
    }

    @Override
    public Object get() {
        // Takes the current id, so the next batch gets one more.
        final int batchId = localCache.nextBatchId++;
        // Queued before the changes are computed, so the batch is stored even if applying a write
        // throws.
        localCache.mutationQueue.put(batchId, this);
        final HashMap changes = new HashMap<>();
        for (final Object key : keys) {
            // Starts from the cached state of every key, so keys that no write touches still
            // appear.
            changes.put(key, localCache.documents.get(key));
        }
        // Each touched document as the batch leaves it, null where deleted.
        for (final WriteOp op : (List<WriteOp>) mutations) {
            // Writes apply in list order, each to what the earlier ones left. Example: a set and
            // then a remove on one key gives null.
            changes.put(op.key, op.apply((Map) changes.get(op.key)));
        }
        return new WriteResult(batchId, changes);
    }
}
