/*
 * Empty type; it declares no fields or methods of its own.
 */
package C1;

public class Metrics {
}
