/*
 * Lists the reasons a session can end, each with a getType string that may differ from its name,
 * such as USER_IN_ACTIVE_SIGN_OUT giving "UserInActiveTimeOut"; getEntries returns them as Kotlin
 * EnumEntries.
 */
package app.auth.session;

public enum SignOutReason {
    MANUAL_SIGN_OUT("ManualSignOut"),
    LOCK_SCREEN_SIGN_OUT("LockScreen"),
    USER_IN_ACTIVE_SIGN_OUT("UserInActiveTimeOut"),
    NO_SIGN_OUT("NoSignOut");

    private final String type;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<SignOutReason> getEntries() {
        return $ENTRIES;
    }

    SignOutReason(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
