/*
 * Callback with a success method for results and an error method for exceptions.
 */
package o3;

public interface ResultCallback {
    void success(Object result);

    void error(Exception error);
}
