/*
 * Empty type; it declares no fields or methods of its own.
 */
package S;

public class FragmentState {
}
