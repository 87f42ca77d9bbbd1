package app.repo;

/**
 * Marks an entity that CacheManager keeps in memory only (never in storage), such as a pending
 * navigation target or the remote configuration.
 */
public interface Navigable {
}
