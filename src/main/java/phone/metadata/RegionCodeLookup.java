/*
 * Finds phone metadata by region code. MetadataFiles names the file holding the code, the source
 * loads that file once into a region-keyed index, and the index is then queried.
 */
package phone.metadata;

public final class RegionCodeLookup implements RegionCodeSource {

    private final MetadataFiles source;
    private final MetadataSource<MetadataIndex<String>> index;

    public RegionCodeLookup(MetadataFiles source,
                            MetadataSource<MetadataIndex<String>> index) {
        this.source = source;
        this.index = index;
    }

    public RegionCodeLookup(MetadataFiles source,
                            com.google.i18n.phonenumbers.MetadataLoader resources,
                            com.google.i18n.phonenumbers.metadata.init.MetadataParser parser) {
        this(source, new MetadataLoader<>(resources,
                parser,
                MetadataIndex.regionCodeIndex()));
    }

    @Override
    public com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata findByRegionCode(String regionCode) {
        final String file = source.forRegionCode(regionCode);
        // Yields null when no loaded file has an entry with this id. The index holds the entries
        // of every file loaded so far.
        return index.load(file).find(regionCode);
    }
}
