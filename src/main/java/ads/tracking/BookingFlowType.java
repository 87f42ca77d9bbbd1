/*
 * Enumerates booking flows, each constant carrying the fixed string identifier that getType
 * returns; getEntries exposes all constants as a Kotlin EnumEntries list built once from values().
 */
package ads.tracking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BookingFlowType {
    MARKET_PLACE_BOOKING("marketplaceBookingFlow"),
    GP_FLOW("gpBookingFlow"),
    HOME_FLOW("homeFlow"),
    SUBSCRIBE_TO_CLINICAL_UPDATE("subscribeToClinicalUpdatesFlow");

    private static final EnumEntries<BookingFlowType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    BookingFlowType(String type) {
        this.type = type;
    }

    public static EnumEntries<BookingFlowType> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }
}
