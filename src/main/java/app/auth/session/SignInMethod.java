package app.auth.session;

/**
 * Each constant carries a fixed type string, returned by getType, separate from the constant name.
 */
public enum SignInMethod {
    SIGN_IN_WITH_PASSWORD("SignInWithPassword"),
    SIGN_IN_WITH_BIOMETRIC("SignInWithBiometric"),
    UNKNOWN("Unknown");

    private final String type;

    private static final qw.a_2 $ENTRIES = qw.b_2.a(values());

    public static qw.a_2<SignInMethod> getEntries() {
        return $ENTRIES;
    }

    SignInMethod(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }
}
