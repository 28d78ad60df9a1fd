/*
 * Collects a batch's writes; once committed is true, checkOpen makes each further set throw
 * IllegalStateException instead of adding a write.
 */
package G;

import A2.WriteCondition;
import A2.WriteOp;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;
import java.util.Map;

import t2.DocumentRef;
import t2.WriteOptions;

public class BatchBuilder {
    public List writes;
    public boolean committed;
    public FirebaseFirestore firestore;

    public void checkOpen() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }

    public void set(DocumentRef doc, Map data, WriteOptions options) {
        firestore.l(doc);
        checkOpen();
        // WriteCondition.none lets the set apply whether or not the document exists, and a null
        // mask from WriteOptions overwrites the whole document.
        writes.add(new WriteOp(doc.key, firestore.h.parseSet(data).fields, options.mask(data), WriteCondition.none));
    }
}
