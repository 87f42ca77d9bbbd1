/*
 * Defines content formats, currently one constant, each holding the string that getFormat returns;
 * getEntries gives a Kotlin EnumEntries list built once from values().
 */
package ads.tracking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentFormat {
    MARK_DOWN("markdown");

    private static final EnumEntries<ContentFormat> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String format;
    ContentFormat(String format) {
        this.format = format;
    }

    public static EnumEntries<ContentFormat> getEntries() {
        return $ENTRIES;
    }

    public final String getFormat() {
        return format;
    }
}
