package app.forms.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Only two validation kinds exist: Email and Tel.
 */
public enum FormValidationType {
    Email, Tel;

    public static EnumEntries<FormValidationType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
