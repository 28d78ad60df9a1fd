/*
 * Empty type; it declares no fields or methods of its own.
 */
package F1;

public class FragmentBase {
}
