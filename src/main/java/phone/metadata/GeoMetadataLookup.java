/*
 * Finds phone metadata by calling code or by region code, loading the needed metadata file into a
 * shared GeoMetadataIndex on first use. Each lookup checks its key with
 * GeoEntityUtility.isGeoEntity, maps the key to a file name through MetadataFiles, loads that file
 * through the source and then queries the index.
 */
package phone.metadata;

public final class GeoMetadataLookup implements CancelledBy {

    private final MetadataFiles source;
    private final MetadataSource<GeoMetadataIndex> index;

    public GeoMetadataLookup(MetadataFiles source,
                             MetadataSource<GeoMetadataIndex> index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata findByCallingCode(int callingCode) {
        // Only calling codes that isGeoEntity rejects are looked up. The others throw
        // IllegalArgumentException before any file is loaded.
        if (com.google.i18n.phonenumbers.internal.GeoEntityUtility.isGeoEntity(callingCode)) {
            throw new IllegalArgumentException(callingCode +
                    " calling code belongs to a geo entity");
        }
        final String file = source.forCallingCode(callingCode);
        // Returns null when no loaded file has an entry for this code.
        return index.load(file).findByCallingCode(callingCode);
    }

    @Override
    public com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata findByRegionCode(String regionCode) {
        // Only region codes that com.google.i18n.phonenumbers.internal.GeoEntityUtility.b accepts can be found, which matches how GeoMetadataIndex
        // files entries.
        if (!com.google.i18n.phonenumbers.internal.GeoEntityUtility.isGeoEntity(regionCode)) {
            throw new IllegalArgumentException(regionCode +
                    " region code is a non-geo entity");
        }
        final String file = source.forRegionCode(regionCode);
        return index.load(file).findByRegionCode(regionCode);
    }

    public GeoMetadataLookup(MetadataFiles source,
                             com.google.i18n.phonenumbers.MetadataLoader resources,
                             com.google.i18n.phonenumbers.metadata.init.MetadataParser parser) {
        // Each lookup object built here gets its own fresh GeoMetadataIndex, so loaded files are
        // shared only through this instance.
        this(source, new MetadataLoader<>(resources, parser, new GeoMetadataIndex()));
    }
}
