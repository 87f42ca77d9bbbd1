/*
 * Thread-safe map from a key taken out of each metadata entry to that entry. The factory methods
 * fix the key as either the calling code or the region id.
 */
package phone.metadata;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

final class MetadataIndex<T> implements MetadataConsumer {

    private final ConcurrentMap<T, com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata> entries;
    private final KeyExtractor<T> keyExtractor;

    private MetadataIndex(KeyExtractor<T> keyExtractor) {
        this.entries = new ConcurrentHashMap<>();
        this.keyExtractor = keyExtractor;
    }

    static MetadataIndex<Integer> callingCodeIndex() {
        return new MetadataIndex<>(new KeyExtractor<Integer>() {
            @Override
            public Integer extractKey(com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata entry) {
                return entry.getCountryCode();
            }
        });
    }

    static MetadataIndex<String> regionCodeIndex() {
        return new MetadataIndex<>(new KeyExtractor<String>() {
            @Override
            public String extractKey(com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata entry) {
                return entry.getId();
            }
        });
    }

    @Override
    public void add(com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata entry) {
        // A later entry with the same key replaces the earlier one. A null key makes
        // ConcurrentHashMap throw NullPointerException.
        entries.put(keyExtractor.extractKey(entry), entry);
    }

    /**
     * Exposed so GeoMetadataIndex can compute an entry's region id by the same rule before
     * choosing an index.
     */
    KeyExtractor<T> getKeyExtractor() {
        return keyExtractor;
    }

    com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata find(T key) {
        // The null check matters because ConcurrentHashMap.get throws on a null key. A key that is
        // absent also yields null.
        return key != null ? entries.get(key) : null;
    }

    interface KeyExtractor<T> {

        T extractKey(com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata entry);
    }
}
