/*
 * A query bound that holds a list of position values.
 */
package w2;

import java.util.List;

public class Bound {
    public final List position;

    public Bound(List position) {
        this.position = position;
    }
}
