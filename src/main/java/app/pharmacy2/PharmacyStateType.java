/*
 * Lists four pharmacy states with no attached value, so callers can tell them apart only by
 * identity, name or ordinal.
 */
package app.pharmacy2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PharmacyStateType {
    SMART_PHARMACY_INTRODUCTION_STATE,
    PHARMACY_SCHEDULE_STATE,
    EPS_NOMINATE_STATE,
    CURRENTLY_NOMINATED_PHARMACY_STATE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PharmacyStateType> getEntries() {
        return $ENTRIES;
    }
}
