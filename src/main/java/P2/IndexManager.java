package P2;

import w2.SyncEngineHost;

public class IndexManager {
    public final SyncEngineHost client;

    // The int names the one action this is made for.
    public IndexManager(int actionId, SyncEngineHost client) {
        this.client = client;
    }
}
