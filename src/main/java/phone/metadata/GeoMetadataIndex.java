/*
 * Splits loaded metadata between a calling-code index and a region-code index, and answers each
 * lookup from the matching one.
 */
package phone.metadata;

/**
 * Files each entry in one of two indexes, depending on whether com.google.i18n.phonenumbers.internal.GeoEntityUtility.b accepts the entry's region
 * code.
 */
final class GeoMetadataIndex implements MetadataConsumer {

    private final MetadataIndex<Integer> integerIndex;
    private final MetadataIndex<String> stringIndex;

    GeoMetadataIndex() {
        integerIndex = MetadataIndex.callingCodeIndex();
        stringIndex = MetadataIndex.regionCodeIndex();
    }

    @Override
    public void add(com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata entry) {
        // Each entry lands in exactly one index. findByCallingCode never sees entries routed to
        // the region index, and findByRegionCode never sees the rest. GeoMetadataLookup checks its
        // key with isGeoEntity before looking up.
        if (com.google.i18n.phonenumbers.internal.GeoEntityUtility.isGeoEntity(stringIndex.getKeyExtractor().extractKey(entry))) {
            stringIndex.add(entry);
        } else {
            integerIndex.add(entry);
        }
    }

    com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata findByCallingCode(int callingCode) {
        return integerIndex.find(callingCode);
    }

    com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata findByRegionCode(String regionCode) {
        return stringIndex.find(regionCode);
    }
}
