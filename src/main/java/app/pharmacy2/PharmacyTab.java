package app.pharmacy2;

import qw.a_2;
import qw.b_2;

public enum PharmacyTab {
    /**
     * pharmacyPosition equals each constant's ordinal, 0 and 1. Reordering the constants would
     * separate the two.
     */
    SMART_PHARMACY(0, "Smart Pharmacies"),
    ALL_PHARMACY(1, "All pharmacies");

    private static final a_2 $ENTRIES = b_2.a(values());
    private final int pharmacyPosition;
    private final String pharmacyTabName;

    PharmacyTab(int pharmacyPosition, String pharmacyTabName) {
        this.pharmacyPosition = pharmacyPosition;
        this.pharmacyTabName = pharmacyTabName;
    }

    public static a_2<PharmacyTab> getEntries() {
        return $ENTRIES;
    }

    public final int getPharmacyPosition() {
        return pharmacyPosition;
    }

    public final String getPharmacyTabName() {
        return pharmacyTabName;
    }
}
