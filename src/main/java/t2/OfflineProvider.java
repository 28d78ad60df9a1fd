/*
 * CacheConfig subtype that adds no members of its own.
 */
package t2;

public class OfflineProvider extends CacheConfig {
}
