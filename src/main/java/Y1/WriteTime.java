/*
 * Holds one Date in a final field; MutationWriter keeps one as its time.
 */
package Y1;

import java.util.Date;

public class WriteTime {
    public final Date date;

    public WriteTime(Date date) {
        this.date = date;
    }
}
