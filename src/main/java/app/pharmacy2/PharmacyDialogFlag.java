/*
 * Names two flags, each paired with a camel-case string key. They tell whether a pharmacy dialog
 * was opened from the dashboard change button or from the dashboard medication dialog.
 */
package app.pharmacy2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PharmacyDialogFlag {
    IS_FROM_DASHBOARD_CHANGE_BUTTON("isFromDashboardChangeButton"),
    IS_FROM_DASHBOARD_MEDICATION_DIALOG("isFromDashboardMedicationDialog");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    PharmacyDialogFlag(String value) {
        this.value = value;
    }

    public static EnumEntries<PharmacyDialogFlag> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
