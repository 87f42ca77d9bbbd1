/*
 * Names the kinds of form field; getEntries returns all constants, in declaration order, as a
 * Kotlin EnumEntries list built once.
 */
package app.forms.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FormFieldType {
    Text, Textarea, Select, Radio, Checkbox, Date, Header, Paragraph, Email, Tel;

    public static EnumEntries<FormFieldType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
