/*
 * Callback that receives a LoadEvent together with its index and key.
 */
package W;

public interface LoadListener {
    void onLoad(int index, Object key, LoadEvent event);
}
