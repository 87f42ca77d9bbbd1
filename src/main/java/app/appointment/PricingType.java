/*
 * Marks whether something is priced or not priced; getEntries exposes both constants in
 * declaration order.
 */
package app.appointment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PricingType {
    PRICED,
    NON_PRICED;

    public static EnumEntries<PricingType> getEntries() {
        return entries;
    }

    private static final EnumEntries<PricingType> entries = EnumEntriesKt.enumEntries(values());
}
