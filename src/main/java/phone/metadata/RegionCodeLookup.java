package phone.metadata;

/**
 * Region-code lookup backed by a lazily loaded index. Each file is parsed only on the first
 * request that needs it.
 */
public final class RegionCodeLookup implements RegionCodeSource {

    private final MetadataFiles source;
    private final MetadataSource<MetadataIndex<String>> index;

    public RegionCodeLookup(MetadataFiles source,
                            MetadataSource<MetadataIndex<String>> index) {
        this.source = source;
        this.index = index;
    }

    public RegionCodeLookup(MetadataFiles source,
                            ic.b_2 resources,
                            lc.b_2 parser) {
        this(source, new MetadataLoader<>(resources,
                parser,
                MetadataIndex.regionCodeIndex()));
    }

    @Override
    public ic.g_2 findByRegionCode(String regionCode) {
        final String file = source.forRegionCode(regionCode);
        // Returns null when the loaded file holds no entry for this region code.
        return index.load(file).find(regionCode);
    }
}
