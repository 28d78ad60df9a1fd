/*
 * Immutable record of one allocated target: its query, target id, sequence number and purpose.
 */
package y2;

import w2.QueryData;

public class TargetRecord {
    public final QueryData query;
    public final int targetId;
    public final long sequence;
    public final TargetPurpose purpose;

    public TargetRecord(QueryData query, int targetId, long sequence, TargetPurpose purpose) {
        this.query = query;
        this.targetId = targetId;
        this.sequence = sequence;
        this.purpose = purpose;
    }
}
