/*
 * Names the two consultation kinds with their lower-case type text; getEntries returns a Kotlin
 * EnumEntries list built once from values(), in declaration order.
 */
package com.rennevo.appointments.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Type of consultation (online/telephone) */
public enum ConsultationType {
    ONLINE ("online"),
    TELEPHONE ("telephone");

    private static final EnumEntries<ConsultationType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    private ConsultationType(String type) {
        this.type = type;
    }

    public static EnumEntries<ConsultationType> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }
}
