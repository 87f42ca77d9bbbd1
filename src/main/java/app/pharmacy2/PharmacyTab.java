/*
 * Pairs each pharmacy tab with a zero-based position and a display name.
 */
package app.pharmacy2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PharmacyTab {
    /**
     * Positions 0 and 1 match the current ordinals, but getPharmacyPosition reads the stored
     * field. Reordering the constants therefore keeps each tab's position.
     */
    SMART_PHARMACY(0, "Smart Pharmacies"),
    ALL_PHARMACY(1, "All pharmacies");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int pharmacyPosition;
    private final String pharmacyTabName;

    PharmacyTab(int pharmacyPosition, String pharmacyTabName) {
        this.pharmacyPosition = pharmacyPosition;
        this.pharmacyTabName = pharmacyTabName;
    }

    public static EnumEntries<PharmacyTab> getEntries() {
        return $ENTRIES;
    }

    public final int getPharmacyPosition() {
        return pharmacyPosition;
    }

    public final String getPharmacyTabName() {
        return pharmacyTabName;
    }
}
