/*
 * A null collection or map counts as empty, so callers can test a result without a separate null
 * check.
 */
package app.articles;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness checks for collections and maps.
 */
public final class CollectionUtils {

    /**
     * The private constructor leaves the class with static methods only.
     */
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * This is an alias of isEmpty(Collection); there is no Map overload under this name.
     */
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }
}
