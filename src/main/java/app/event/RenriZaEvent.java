/*
 * Four outcome values, a success and an error for each of two searches, with a cached EnumEntries
 * list built once from values() for Kotlin-style entries access.
 */
package app.event;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RenriZaEvent {
    PATIENT_CARE_SERVICE_SEARCH_SUCCESS(),
    PATIENT_CARE_SERVICE_SEARCH_ERROR(),
    PATIENT_CARE_APPOINTMENT_TYPE_SEARCH_SUCCESS(),
    PATIENT_CARE_APPOINTMENT_TYPE_SEARCH_ERROR();

    private static final EnumEntries<RenriZaEvent> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RenriZaEvent> getEntries() {
        return $ENTRIES;
    }
}
