/*
 * Describes one write: an int type, a document path, data and set options.
 */
package o3;

import java.util.Map;

public class WriteRequest {
    public int type;
    public String path;
    public Map data;
    public SetOptionsMessage options;
}
