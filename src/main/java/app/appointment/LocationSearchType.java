package app.appointment;

import qw.a_2;
import qw.b_2;

/**
 * Four search modes with no payload; entries is built once from values().
 */
public enum LocationSearchType {
    GEOLOCATION,
    CUSTOM_GEO_LOCATION,
    POSTCODE,
    CUSTOM_POSTCODE;

    public static a_2<LocationSearchType> getEntries() {
        return entries;
    }

    private static final a_2<LocationSearchType> entries = b_2.a(values());
}
