/*
 * Maps each banner display style to its string label. The YOUR_READ label contains a space, so it
 * is not just the constant name in another case.
 */
package app.banners;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BannerStyle {
    BANNER("Banner"),
    CARD("Card"),
    YOUR_READ("Your Read");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    BannerStyle(String value) {
        this.value = value;
    }

    public static EnumEntries<BannerStyle> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
