package app.banners;

import qw.a_2;
import qw.b_2;

public enum LinkType {
    CDS("cds"),
    INTERNAL("internal"),
    EXTERNAL("external"),
    /**
     * NONE is capitalised "None", while the other values are lower case.
     */
    NONE("None");

    private static final a_2 $ENTRIES = b_2.a(values());
    private final String value;

    LinkType(String value) {
        this.value = value;
    }

    public static a_2<LinkType> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
