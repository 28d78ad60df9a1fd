/*
 * Client settings: an optional cache config, with persistence enabled by default.
 */
package t2;

public class ClientState {
    public CacheConfig cacheSettings;
    public boolean persistenceEnabled = true;
}
