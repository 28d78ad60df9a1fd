/*
 * Bundle header: the bundle id, its creation time, and the document and byte totals that
 * BundleLoader reports progress against. StoreAction files it by id.
 */
package v2;

public class BundleMetadata extends BundleElement {
    public final String id;
    public final long createTime;
    public final int totalDocuments;
    public final long totalBytes;

    public BundleMetadata(String id, long createTime, int totalDocuments, long totalBytes) {
        this.id = id;
        this.createTime = createTime;
        this.totalDocuments = totalDocuments;
        this.totalBytes = totalBytes;
    }
}
