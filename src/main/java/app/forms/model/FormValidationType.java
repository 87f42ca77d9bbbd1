package app.forms.model;

import qw.a_2;
import qw.b_2;

/**
 * Only two validation kinds exist: Email and Tel.
 */
public enum FormValidationType {
    Email, Tel;

    public static a_2<FormValidationType> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.a(values());
}
