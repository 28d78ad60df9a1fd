/*
 * Throws NullPointerException naming the parameter when a required argument is null.
 */
package B3;

public final class Checks {
    public static void notNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
