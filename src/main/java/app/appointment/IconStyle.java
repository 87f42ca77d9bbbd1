package app.appointment;

import qw.a_2;
import qw.b_2;

public enum IconStyle {
    GrayIcon("Gray"),
    PrimaryColorIcon("Primary");

    /**
     * Colour names Gray and Primary, read through getColor; entries is built once from values().
     */
    private final String color;

    public final String getColor() {
        return this.color;
    }

    IconStyle( String color ) {
        this.color = color;
    }

    public static a_2<IconStyle> getEntries() {
        return entries;
    }

    private static final a_2<IconStyle> entries = b_2.a(values());
}
