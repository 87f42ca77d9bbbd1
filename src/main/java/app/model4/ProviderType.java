/*
 * Provider kinds, each carrying a type string, with a Kotlin EnumEntries list built once in
 * declaration order.
 */
package app.model4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProviderType {
    Renriza("renriza"),
    /**
     * Unlike the other lowercase type strings, this one equals the constant name exactly, capitals
     * included.
     */
    NhsChoice("NhsChoice"),
    External("external"),
    Ascenti("ascenti"),
    Others("others");
    
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    ProviderType(String type) {
        this.type = type;
    }

    public static EnumEntries<ProviderType> getEntries() {
        return ENTRIES;
    }

    public final String getType() {
        return this.type;
    }
}
