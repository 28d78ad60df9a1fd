/*
 * Status codes; INVALID_ARGUMENT is the only constant.
 */
package t2;

public enum StatusCode {
    INVALID_ARGUMENT
}
