package app.booking;

/**
 * The booking summary entity of a care-service booking. CacheManager keeps an entity cache for it;
 * no screen reads or writes a field of it yet, so it carries none.
 */
public class BookingSummary {
}
