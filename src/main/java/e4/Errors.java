/*
 * Forwards an exception to the error method of a ResultCallback.
 */
package e4;

import o3.ResultCallback;

public class Errors {
    public static void reportError(ResultCallback result, Exception error) {
        result.error(error);
    }
}
