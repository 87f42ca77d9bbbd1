/*
 * Receiver for each metadata entry parsed out of a loaded file.
 */
package phone.metadata;

interface MetadataConsumer {

    void add(com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata entry);
}
