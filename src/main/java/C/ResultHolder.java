/*
 * Holds a mutable integer id paired with a TargetRecord payload.
 */
package C;

import y2.TargetRecord;

public class ResultHolder {
    public int id;
    public TargetRecord data;
}
