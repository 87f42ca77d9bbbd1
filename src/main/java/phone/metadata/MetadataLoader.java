/*
 * Loads each named metadata file at most once, feeding every parsed entry into one shared consumer
 * and returning that consumer for any file name. Loading happens lazily inside load, so callers
 * get a consumer that already includes the requested file.
 */
package phone.metadata;

import java.io.InputStream;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class MetadataLoader<T extends  MetadataConsumer> implements  MetadataSource<T> {

    private final com.google.i18n.phonenumbers.MetadataLoader resources;
    private final com.google.i18n.phonenumbers.metadata.init.MetadataParser parser;
    private final Map<String, String> loadedNames;
    private final T consumer;

    MetadataLoader(com.google.i18n.phonenumbers.MetadataLoader resources,
                   com.google.i18n.phonenumbers.metadata.init.MetadataParser parser,
                   T consumer) {
        this.resources = resources;
        this.parser = parser;
        this.consumer = consumer;
        this.loadedNames = new ConcurrentHashMap<>();
    }

    private synchronized void loadIfAbsent(String fileName) {
        // Checked again under the lock, so two threads racing past the unlocked check in load do
        // not parse the same file twice.
        if (loadedNames.containsKey(fileName)) {
            return;
        }

        for (com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata entry : readAndParse(fileName)) {
            consumer.add(entry);
        }

        // The name is recorded only after all entries are added. A failed read therefore leaves it
        // unrecorded, and a later load retries.
        loadedNames.put(fileName, fileName);
    }

    private Collection<com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata> readAndParse(String fileName) {
        try {
            final InputStream stream = this.resources.loadMetadata(fileName);
            return parser.parse(stream);
        } catch (IllegalArgumentException | IllegalStateException e) {
            throw new IllegalStateException("Failed to read file " + fileName, e);
        }
    }

    @Override
    public T load(String fileName) {
        if (!loadedNames.containsKey(fileName)) loadIfAbsent(fileName);
        return consumer;
    }
}
