/*
 * Lookup of phone metadata by its numeric country calling code.
 */
package phone.metadata;

public interface CallingCodeSource {

    com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata findByCallingCode(int callingCode);
}
