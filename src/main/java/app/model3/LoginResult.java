package app.model3;

import app.config.AuthResult;

import cc.c_2;

public class LoginResult {

    @c_2("errorMessage")
    private String errorMessage;

    @c_2("status")
    private AuthResult status;

    /**
     * The key string appears as given; this class exposes no getter for healthOnlineUser.
     */
    @c_2("isMyHealthOnlineUser")
    private boolean healthOnlineUser;

    /**
     * The next failed attempt is flagged here and read through isLockWarning().
     */
    @c_2("nextUnsuccessfulLoginAttemptWillLockAccount")
    private boolean lockWarning;

    public String getErrorMessage() {
        return errorMessage;
    }

    public AuthResult getStatus() {
        return status;
    }

    public boolean isLockWarning() {
        return lockWarning;
    }
}
