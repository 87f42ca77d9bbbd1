/*
 * Holds a metadata file map and a source whose index is keyed by calling code. The second
 * constructor builds that source from a resource loader, a parser and a fresh calling-code index.
 */
package phone.metadata;

public final class CallingCodeLookup implements CallingCodeFinder {

    private final MetadataFiles source;
    private final MetadataSource<MetadataIndex<Integer>> index;

    public CallingCodeLookup(MetadataFiles source,
                             MetadataSource<MetadataIndex<Integer>> index) {
        this.source = source;
        this.index = index;
    }

    public CallingCodeLookup(MetadataFiles source,
                             com.google.i18n.phonenumbers.MetadataLoader resources,
                             com.google.i18n.phonenumbers.metadata.init.MetadataParser parser) {
        this(source, new MetadataLoader<>(resources,
                parser,
                MetadataIndex.callingCodeIndex()));
    }
}
