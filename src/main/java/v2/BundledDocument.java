/*
 * A bundle's document: its key and its fields as plain maps and lists, which BundleLoader keeps by
 * key.
 */
package v2;

import java.util.Map;

import z2.DocKey;

public class BundledDocument extends BundleElement {
    public final DocKey key;
    public final Map fields;

    public BundledDocument(DocKey key, Map fields) {
        this.key = key;
        this.fields = fields;
    }
}
