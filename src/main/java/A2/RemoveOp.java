/*
 * Deletes a document when its write condition holds, by returning null from apply; otherwise
 * returns the document unchanged.
 */
package A2;

import java.util.Map;

import z2.DocKey;

public class RemoveOp extends WriteOp {
    public RemoveOp(DocKey key, WriteCondition condition) {
        super(key, null, null, condition);
    }

    @Override
    public Map apply(Map document) {
        return condition.allows(document) ? null : document;
    }
}
