/*
 * Mutable holder; current() returns whatever was last stored in value.
 */
package z;

public class Owner {
    public Object value;

    public Object current() {
        return value;
    }
}
