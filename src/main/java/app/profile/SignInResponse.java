/*
 * Holds the server's reply to a sign-in as Gson reads it from JSON. The class is final, has no
 * constructor or setters, and exposes every field through a final getter. Keys absent from the
 * JSON leave the strings null, status 0 and the booleans false, so a reply without a success key
 * reads as unsuccessful.
 */
package app.profile;

import com.google.gson.annotations.SerializedName;

public final class SignInResponse {
    @SerializedName("endUserId")
    private String endUserId;
    @SerializedName("clinicalSystemType")
    private String clinicalSystemType;
    @SerializedName("isFirstTimeLogin")
    private boolean isFirstTimeLogin;
    /**
     * Dates and times arrive as plain strings and are not parsed here; the same holds for
     * emailVerifyExpiration.
     */
    @SerializedName("previousSignInDateTime")
    private String previousSignInDateTime;
    @SerializedName("success")
    private boolean success;
    /**
     * A numeric status code kept apart from the success flag. It is 0 when the key is absent.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("errorMessage")
    private String errorMessage;
    @SerializedName("emailVerifyExpiration")
    private String emailVerifyExpiration;
    @SerializedName("userId")
    private String userId;
    @SerializedName("sessionId")
    private String sessionId;
    @SerializedName("isEmailVerified")
    private boolean isEmailVerified;

    public final String getClinicalSystemType() {
        return this.clinicalSystemType;
    }

    public final String getEmailVerifyExpiration() {
        return this.emailVerifyExpiration;
    }

    public final String getEndUserId() {
        return this.endUserId;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final String getPreviousSignInDateTime() {
        return this.previousSignInDateTime;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final int getStatus() {
        return this.status;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final boolean isEmailVerified() {
        return this.isEmailVerified;
    }

    public final boolean isFirstTimeLogin() {
        return this.isFirstTimeLogin;
    }

}
