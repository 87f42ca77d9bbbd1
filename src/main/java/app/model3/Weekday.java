/*
 * Days of the week starting at SUNDAY, so ordinal 0 is Sunday; getEntries returns a list built
 * once from values().
 */
package app.model3;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum Weekday {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY;

    private static final EnumEntries<Weekday> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Weekday> getEntries() {
        return ENTRIES;
    }
}
