/*
 * Lists consultation types, each with a fixed type string that getType returns.
 */
package app.appointment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConsultationType {
    VIDEO("Video"),
    TELEPHONE("Telephone"),
    OTHER("");

    private final String type;

    public final String getType() {
        return this.type;
    }

    ConsultationType( String type ) {
        this.type = type;
    }

    public static EnumEntries<ConsultationType> getEntries() {
        return entries;
    }

    /**
     * Filled from values() after the constants are created, so it holds all three in declaration
     * order.
     */
    private static final EnumEntries<ConsultationType> entries = EnumEntriesKt.enumEntries(values());
}
