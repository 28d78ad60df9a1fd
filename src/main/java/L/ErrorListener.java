/*
 * Callback that receives an error together with its index and key.
 */
package L;

public interface ErrorListener {
    void onError(int index, Object key, Exception error);
}
