/*
 * Record wrapping a document path string; equality and hashing follow the path.
 */
package z2;

public record DocKey(String path) {
}
