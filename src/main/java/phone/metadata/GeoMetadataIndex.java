package phone.metadata;

/**
 * Files each entry in one of two indexes, depending on whether jc.a_2.b accepts the entry's region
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
    public void add(ic.g_2 entry) {
        // Entries that fail the check are keyed by calling code only, so findByRegionCode never
        // returns them.
        if (jc.a_2.b(stringIndex.getKeyExtractor().extractKey(entry))) {
            stringIndex.add(entry);
        } else {
            integerIndex.add(entry);
        }
    }

    ic.g_2 findByCallingCode(int callingCode) {
        return integerIndex.find(callingCode);
    }

    ic.g_2 findByRegionCode(String regionCode) {
        return stringIndex.find(regionCode);
    }
}
