package I;

import w2.SyncEngineHost;

/** Sets the local cache's index auto-creation flag; the int names the one action it is for. */
public class FlagTask implements Runnable {
    public final SyncEngineHost client;
    public final boolean flag;

    /**
     * actionId is not kept; run only writes the flag.
     */
    public FlagTask(int actionId, SyncEngineHost client, boolean flag) {
        this.client = client;
        this.flag = flag;
    }

    @Override
    public void run() {
        client.localCache.indexAutoCreation = flag;
    }
}
