/*
 * Three registration flags, each paired with a camelCase string key returned by getValue, plus a
 * Kotlin EnumEntries list of all constants.
 */
package app.model6;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RegistrationFlag {
    IS_REGISTRATION_COMPLETE("isRegistrationComplete"),
    IS_LINKAGE_COMPLETE("isLinkageComplete"),
    IS_ALREADY_LINKAGE_COMPLETED("isAlreadyLinkageCompleted");

    private static final EnumEntries<RegistrationFlag> entries;
    private final String value;

    static {
        RegistrationFlag isRegistrationComplete = IS_REGISTRATION_COMPLETE;
        RegistrationFlag isLinkageComplete = IS_LINKAGE_COMPLETE;
        RegistrationFlag isAlreadyLinkageCompleted = IS_ALREADY_LINKAGE_COMPLETED;
        // Fills entries in declaration order once, at class initialization, so getEntries returns
        // the same list on every call.
        entries = EnumEntriesKt.enumEntries(new RegistrationFlag[]{isRegistrationComplete, isLinkageComplete, isAlreadyLinkageCompleted});
    }

    public static EnumEntries<RegistrationFlag> getEntries() {
        return entries;
    }

    private RegistrationFlag(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
