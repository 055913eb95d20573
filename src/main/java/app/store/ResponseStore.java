/*
 * Stores and fetches CacheEntry objects by string key; each implementation decides where they
 * live.
 */
package app.store;

import cache.CacheEntry;

public interface ResponseStore {

    void put(String key, CacheEntry entry);

    CacheEntry get(String key);
}
