/*
 * Requirement levels, each carrying a string value, with a Kotlin EnumEntries list built once in
 * declaration order.
 */
package app.model4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RequirementLevel {
    NotRequired("NotRequired"),
    /**
     * The value differs from the constant name: Required carries "Mandatory", so getValue never
     * returns "Required".
     */
    Required("Mandatory"),
    Optional("Optional");
    
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    RequirementLevel(String value) {
        this.value = value;
    }

    public static EnumEntries<RequirementLevel> getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
