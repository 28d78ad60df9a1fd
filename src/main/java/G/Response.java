/*
 * Empty type; it declares no fields or methods of its own.
 */
package G;

public class Response {
}
