package app.pharmacy2;

import qw.a_2;
import qw.b_2;

/**
 * Each value is the camel-case form of its constant name.
 */
public enum PharmacyDialogFlag {
    IS_FROM_DASHBOARD_CHANGE_BUTTON("isFromDashboardChangeButton"),
    IS_FROM_DASHBOARD_MEDICATION_DIALOG("isFromDashboardMedicationDialog");

    private static final a_2 $ENTRIES = b_2.a(values());
    private final String value;

    PharmacyDialogFlag(String value) {
        this.value = value;
    }

    public static a_2<PharmacyDialogFlag> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
