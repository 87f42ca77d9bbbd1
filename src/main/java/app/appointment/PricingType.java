package app.appointment;

import qw.a_2;
import qw.b_2;

/**
 * Two states only; entries is built once from values() at class initialisation.
 */
public enum PricingType {
    PRICED,
    NON_PRICED;

    public static a_2<PricingType> getEntries() {
        return entries;
    }

    private static final a_2<PricingType> entries = b_2.a(values());
}
