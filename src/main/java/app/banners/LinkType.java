/*
 * Maps link kinds to string codes. NONE uses a capitalised "None", unlike the lowercase codes of
 * the other three constants.
 */
package app.banners;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LinkType {
    CDS("cds"),
    INTERNAL("internal"),
    EXTERNAL("external"),
    NONE("None");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    LinkType(String value) {
        this.value = value;
    }

    public static EnumEntries<LinkType> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
