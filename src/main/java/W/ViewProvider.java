/*
 * Empty type; it declares no fields or methods of its own.
 */
package W;

public class ViewProvider {
}
