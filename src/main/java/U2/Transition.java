/*
 * Empty type; it declares no fields or methods of its own.
 */
package U2;

public class Transition {
}
