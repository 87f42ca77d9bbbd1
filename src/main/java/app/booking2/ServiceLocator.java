package app.booking2;

import app.cache.SingleValueCache;
import app.repo.CacheManager;
import app.repo.EntityCache;

/**
 * Static access to the app's one {@link CacheManager}, for the classes that are not handed it:
 * entity caches, single values by class, and the single-value stores. The application installs its
 * CacheManager at start-up, before any of these is used.
 */
public final class ServiceLocator {

    private static volatile CacheManager cacheManager;

    private ServiceLocator() {
    }

    /** Makes {@code manager} the one every other member works on. */
    public static void install(CacheManager manager) {
        cacheManager = manager;
    }

    private static CacheManager manager() {
        CacheManager manager = cacheManager;
        if (manager == null) {
            throw new IllegalStateException("ServiceLocator used before a CacheManager was installed");
        }
        return manager;
    }

    public static <E> E get(Class<E> type) {
        return manager().get(type);
    }

    public static <E, T extends EntityCache<E>> T getCache(Class<E> type) {
        return manager().getCache(type);
    }

    public static <E> void save(E entity) {
        manager().save(entity);
    }

    public static <E> void put(E entity) {
        manager().save(entity);
    }

    public static <E> void register(E entity) {
        manager().save(entity);
    }

    public static <E> void remove(Class<E> type) {
        manager().clearCache(type);
    }

    public static <E> void clearCache(Class<E> type) {
        manager().clearCache(type);
    }

    public static SingleValueCache getSingleValueCache(CacheManager.StorageType type) {
        return manager().getSingleValueCache(type);
    }
}
