package phone.metadata;

/**
 * Answers both lookups from one GeoMetadataIndex. The file the source names for a code is loaded
 * on first use.
 */
public final class GeoMetadataLookup implements CancelledBy {

    private final MetadataFiles source;
    private final MetadataSource<GeoMetadataIndex> index;

    public GeoMetadataLookup(MetadataFiles source,
                             MetadataSource<GeoMetadataIndex> index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public ic.g_2 findByCallingCode(int callingCode) {
        // The guard runs before the file lookup, so a rejected code never causes a file to be
        // read.
        if (jc.a_2.a(callingCode)) {
            throw new IllegalArgumentException(callingCode +
                    " calling code belongs to a geo entity");
        }
        final String file = source.forCallingCode(callingCode);
        return index.load(file).findByCallingCode(callingCode);
    }

    @Override
    public ic.g_2 findByRegionCode(String regionCode) {
        // Only region codes that jc.a_2.b accepts can be found, which matches how GeoMetadataIndex
        // files entries.
        if (!jc.a_2.b(regionCode)) {
            throw new IllegalArgumentException(regionCode +
                    " region code is a non-geo entity");
        }
        final String file = source.forRegionCode(regionCode);
        return index.load(file).findByRegionCode(regionCode);
    }

    public GeoMetadataLookup(MetadataFiles source,
                             ic.b_2 resources,
                             lc.b_2 parser) {
        this(source, new MetadataLoader<>(resources, parser, new GeoMetadataIndex()));
    }
}
