/*
 * Lists the ways a session can be signed in, each constant carrying a fixed string returned by
 * getType, with getEntries exposing all constants as Kotlin EnumEntries.
 */
package app.auth.session;

public enum SignInMethod {
    SIGN_IN_WITH_PASSWORD("SignInWithPassword"),
    SIGN_IN_WITH_BIOMETRIC("SignInWithBiometric"),
    UNKNOWN("Unknown");

    private final String type;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<SignInMethod> getEntries() {
        return $ENTRIES;
    }

    SignInMethod(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
