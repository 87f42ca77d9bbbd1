/*
 * Four availability states, with a Kotlin EnumEntries list built once from values() in declaration
 * order.
 */
package app.model4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AvailabilityStatus {
    ONLINE,
    OFFLINE,
    FREE,
    NONE;
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AvailabilityStatus> getEntries() {
        return ENTRIES;
    }
}
