/*
 * Empty class with no fields or methods of its own.
 */
package z;

public class ComponentFactory {
}
