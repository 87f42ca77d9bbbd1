package app.banners;

import qw.a_2;
import qw.b_2;

public enum BannerStyle {
    BANNER("Banner"),
    CARD("Card"),
    /**
     * YOUR_READ's value contains a space.
     */
    YOUR_READ("Your Read");

    private static final a_2 $ENTRIES = b_2.a(values());
    private final String value;

    BannerStyle(String value) {
        this.value = value;
    }

    public static a_2<BannerStyle> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
