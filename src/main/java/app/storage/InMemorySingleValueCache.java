package app.storage;

import app.cache.SingleValueCache;

/**
 * A {@link SingleValueCache} that lives in memory only (the session's main storage).
 */
public class InMemorySingleValueCache extends SingleValueCache {

    public InMemorySingleValueCache() {
        super();
    }
}
