package w2;

import A2.WriteCondition;
import A2.WriteOp;

import java.util.Map;

import z2.DocKey;

public class ParsedData {
    public final Map fields;

    public ParsedData(Map fields) {
        this.fields = fields;
    }

    public WriteOp toWrite(DocKey key, WriteCondition condition) {
        return new WriteOp(key, fields, null, condition);
    }
}
