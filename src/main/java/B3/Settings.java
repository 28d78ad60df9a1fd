/*
 * Empty type; it declares no fields or methods of its own.
 */
package B3;

public class Settings {
}
