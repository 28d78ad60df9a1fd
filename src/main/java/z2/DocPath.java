/*
 * Record wrapping a path string; equality and hashing follow the path.
 */
package z2;

public record DocPath(String path) {
}
