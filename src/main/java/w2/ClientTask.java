package w2;

/** Deletes all field indexes of the local cache; the int names the one action it is for. */
public class ClientTask implements Runnable {
    public final SyncEngineHost client;

    /**
     * actionId is not kept; run only clears the field indexes.
     */
    public ClientTask(SyncEngineHost client, int actionId) {
        this.client = client;
    }

    @Override
    public void run() {
        client.localCache.fieldIndexes.clear();
    }
}
