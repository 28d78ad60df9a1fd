package w2;

import v2.BundleMetadata;

import y2.LocalCache;

/** Records a loaded bundle; the int names the one action it is for. */
public class StoreAction implements Runnable {
    public final LocalCache localCache;
    public final BundleMetadata metadata;

    public StoreAction(LocalCache localCache, int actionId, BundleMetadata metadata) {
        this.localCache = localCache;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        // Keyed by bundle id, so storing the same id again replaces the record.
        localCache.bundles.put(metadata.id, metadata);
    }
}
