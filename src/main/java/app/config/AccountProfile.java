package app.config;

/**
 * The account profile entity. CacheManager keeps an entity cache for it; no screen reads or writes
 * any field of it, so it carries none.
 */
public class AccountProfile {
}
