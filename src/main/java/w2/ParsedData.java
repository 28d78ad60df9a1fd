package w2;

import A2.WriteCondition;
import A2.WriteOp;

import java.util.List;
import java.util.Map;

import z2.DocKey;

public class ParsedData {
    public final Map fields;
    // Field paths, each a list of segments, that the write sets; null overwrites the whole document.
    public final List mask;

    public ParsedData(Map fields, List mask) {
        this.fields = fields;
        this.mask = mask;
    }

    public WriteOp toWrite(DocKey key, WriteCondition condition) {
        // Fields and mask are handed over as they are, not copied.
        return new WriteOp(key, fields, mask, condition);
    }
}
