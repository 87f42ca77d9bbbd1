/*
 * Login response that Gson maps from the JSON keys named in the SerializedName annotations,
 * carrying an error message, an AuthResult status and two flags. Getters expose the message, the
 * status and the lock-warning flag.
 */
package app.model3;

import app.config.AuthResult;

import com.google.gson.annotations.SerializedName;

public class LoginResult {

    @SerializedName("errorMessage")
    private String errorMessage;

    @SerializedName("status")
    private AuthResult status;

    @SerializedName("isMyHealthOnlineUser")
    private boolean healthOnlineUser;

    @SerializedName("nextUnsuccessfulLoginAttemptWillLockAccount")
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
