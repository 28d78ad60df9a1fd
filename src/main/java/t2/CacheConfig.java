/*
 * Base cache settings type; OfflineProvider extends it without adding members.
 */
package t2;

public class CacheConfig {
}
