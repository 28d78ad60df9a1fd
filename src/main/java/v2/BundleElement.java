/*
 * Common base of the decoded bundle elements: metadata, named queries and documents.
 */
package v2;

public class BundleElement {
}
