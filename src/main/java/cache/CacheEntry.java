package cache;

/**
 * A cached response, as stored in a ResponseStore.
 */
public class CacheEntry {
}
