/*
 * Pairs a batch id with the map of changes that batch produced.
 */
package y2;

import java.util.Map;

public class WriteResult {
    public final int batchId;
    public final Map changes;

    public WriteResult(int batchId, Map changes) {
        this.batchId = batchId;
        this.changes = changes;
    }
}
