/*
 * Pairs a document key with its Firestore instance; BatchBuilder.set adds its write under this
 * key.
 */
package t2;

import com.google.firebase.firestore.FirebaseFirestore;

import z2.DocKey;

public class DocumentRef {
    public final DocKey key;
    public final FirebaseFirestore firestore;

    public DocumentRef(DocKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }
}
