/*
 * Empty type; it declares no fields or methods of its own.
 */
package c0;

public class Effect {
}
