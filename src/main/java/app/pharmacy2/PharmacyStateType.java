package app.pharmacy2;

import qw.a_2;
import qw.b_2;

/**
 * Unlike the other enums here, these constants carry no string value.
 */
public enum PharmacyStateType {
    SMART_PHARMACY_INTRODUCTION_STATE,
    PHARMACY_SCHEDULE_STATE,
    EPS_NOMINATE_STATE,
    CURRENTLY_NOMINATED_PHARMACY_STATE;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2<PharmacyStateType> getEntries() {
        return $ENTRIES;
    }
}
