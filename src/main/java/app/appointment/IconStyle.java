/*
 * Names two icon styles, each tied to a fixed color string that getColor returns.
 */
package app.appointment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IconStyle {
    GrayIcon("Gray"),
    PrimaryColorIcon("Primary");

    private final String color;

    public final String getColor() {
        return this.color;
    }

    IconStyle( String color ) {
        this.color = color;
    }

    public static EnumEntries<IconStyle> getEntries() {
        return entries;
    }

    /**
     * Filled from values() once both constants exist, keeping declaration order: GrayIcon, then
     * PrimaryColorIcon.
     */
    private static final EnumEntries<IconStyle> entries = EnumEntriesKt.enumEntries(values());
}
