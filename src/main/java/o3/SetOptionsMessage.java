/*
 * Set options: a nullable merge flag and a list of merge fields.
 */
package o3;

import java.util.List;

public class SetOptionsMessage {
    public Boolean merge;
    public List mergeFields;
}
