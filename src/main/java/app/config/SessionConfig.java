/*
 * The signed-in session's details, held as final fields that the constructor sets once and the
 * getters only read. The constructor takes eleven positional arguments, with runs of the same type
 * next to each other (the first four Strings, then firstTimeLogin; later success and status). Call
 * sites must therefore keep this exact order, because the compiler cannot catch swapped
 * neighbours. Nothing here validates or derives a value, so a null or zero passed in is what the
 * getters return.
 */
package app.config;

/**
 * The session that POST api/authorization/postsignin opened, as the sign-in chain hands it on:
 * who signed in (userId, endUserId = IAM guid), the session ids and the sign-in's status.
 */
public final class SessionConfig {
    private final String userId;
    private final String endUserId;
    private final String sessionId;
    private final String clinicalSystemType;
    private final boolean firstTimeLogin;
    /**
     * Kept as the raw string it was given; it is not parsed into a date here.
     */
    private final String previousSignInDateTime;
    private final boolean success;
    /**
     * Held apart from success; this class does not tie a status code to either value of success.
     */
    private final int status;
    private final String errorMessage;
    /**
     * A raw string like previousSignInDateTime; whether it has passed is left to the reader.
     */
    private final String emailVerifyExpiration;
    private final boolean emailVerified;

    /**
     * Stores each argument as given, with no null or range checks.
     */
    public SessionConfig(String userId, String endUserId, String sessionId, String clinicalSystemType,
                         boolean firstTimeLogin, String previousSignInDateTime, boolean success, int status,
                         String errorMessage, String emailVerifyExpiration, boolean emailVerified) {
        this.userId = userId;
        this.endUserId = endUserId;
        this.sessionId = sessionId;
        this.clinicalSystemType = clinicalSystemType;
        this.firstTimeLogin = firstTimeLogin;
        this.previousSignInDateTime = previousSignInDateTime;
        this.success = success;
        this.status = status;
        this.errorMessage = errorMessage;
        this.emailVerifyExpiration = emailVerifyExpiration;
        this.emailVerified = emailVerified;
    }

    public String getUserId() {
        return userId;
    }

    public String getEndUserId() {
        return endUserId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getClinicalSystemType() {
        return clinicalSystemType;
    }

    public boolean isFirstTimeLogin() {
        return firstTimeLogin;
    }

    public String getPreviousSignInDateTime() {
        return previousSignInDateTime;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getEmailVerifyExpiration() {
        return emailVerifyExpiration;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }
}
