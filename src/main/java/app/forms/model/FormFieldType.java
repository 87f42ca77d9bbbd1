package app.forms.model;

import qw.a_2;
import qw.b_2;

/**
 * Question field types; values() order sets getEntries() order.
 */
public enum FormFieldType {
    Text, Textarea, Select, Radio, Checkbox, Date, Header, Paragraph, Email, Tel;

    public static a_2<FormFieldType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() when the class loads.
     */
    private static final a_2 $ENTRIES = b_2.a(values());
}
