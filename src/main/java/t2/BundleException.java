/*
 * Exception that carries a StatusCode alongside its message and cause.
 */
package t2;

public class BundleException extends Exception {
    public final StatusCode code;

    public BundleException(String message, StatusCode code, Exception cause) {
        super(message, cause);
        this.code = code;
    }
}
