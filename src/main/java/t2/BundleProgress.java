/*
 * Immutable snapshot of bundle loading: the documents and bytes loaded against their totals, an
 * optional error and a state code. BundleLoader.addElement fills it with the running document
 * count and the running byte sum.
 */
package t2;

public class BundleProgress {
    public final int documentsLoaded;
    public final int totalDocuments;
    public final long bytesLoaded;
    public final long totalBytes;
    public final Exception error;
    // 2 is running, 3 is success.
    public final int state;

    public BundleProgress(int documentsLoaded, int totalDocuments, long bytesLoaded, long totalBytes, Exception error, int state) {
        this.documentsLoaded = documentsLoaded;
        this.totalDocuments = totalDocuments;
        this.bytesLoaded = bytesLoaded;
        this.totalBytes = totalBytes;
        this.error = error;
        this.state = state;
    }
}
