/*
 * Lookup of phone metadata by its region code string.
 */
package phone.metadata;

public interface RegionCodeSource {

    com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata findByRegionCode(String regionCode);
}
