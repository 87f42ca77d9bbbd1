/*
 * Lists the four ways a location search can be made, with no extra data on each constant.
 */
package app.appointment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationSearchType {
    GEOLOCATION,
    CUSTOM_GEO_LOCATION,
    POSTCODE,
    CUSTOM_POSTCODE;

    public static EnumEntries<LocationSearchType> getEntries() {
        return entries;
    }

    /**
     * Filled from values(), so it lists all four in declaration order.
     */
    private static final EnumEntries<LocationSearchType> entries = EnumEntriesKt.enumEntries(values());
}
