/*
 * Gathers a bundle's decoded elements before they are applied. addElement adds each element's byte
 * count to a running total, keeps named queries in arrival order and documents by key, and returns
 * a running-state progress after each document. applyChanges then writes the queries into the
 * local cache's named queries and returns the collected documents.
 */
package v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import t2.BundleProgress;

import y2.LocalCache;

import z2.DocKey;

public class BundleLoader {
    public final LocalCache localCache;
    public final BundleMetadata metadata;
    private final List<NamedQuery> queries = new ArrayList<>();
    private final Map<DocKey, Map> documents = new HashMap<>();
    private long bytesLoaded;

    public BundleLoader(LocalCache localCache, BundleMetadata metadata) {
        this.localCache = localCache;
        this.metadata = metadata;
    }

    // Progress after each document; null after any other element.
    public BundleProgress addElement(BundleElement element, long bytes) {
        bytesLoaded += bytes;
        if (element instanceof NamedQuery) {
            queries.add((NamedQuery) element);
        } else if (element instanceof BundledDocument) {
            final BundledDocument document = (BundledDocument) element;
            // A repeated key replaces the earlier fields, so documents.size() counts distinct
            // documents rather than the document elements read.
            documents.put(document.key, document.fields);
            return new BundleProgress(documents.size(), metadata.totalDocuments, bytesLoaded, metadata.totalBytes, null, 2);
        }
        return null;
    }

    // Stores the named queries and gives the documents as changes.
    public Map applyChanges() {
        for (final NamedQuery query : queries) {
            localCache.namedQueries.put(query.name, query);
        }
        return documents;
    }
}
