/*
 * Holds a sign-in session: user id, email, and verified and active flags. Only userId and email
 * can change after construction; verified and active come from the four-argument constructor, or
 * stay false through the protected empty constructor, which DefaultAuthSession, adding nothing,
 * relies on.
 */
package app.config;

public class AuthSession {
    private String userId;
    private boolean verified;
    private String email;
    private boolean active;

    protected AuthSession() {
    }

    public AuthSession(String userId, boolean verified, String email, boolean active) {
        this.userId = userId;
        this.verified = verified;
        this.email = email;
        this.active = active;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getEmail() {
        return this.email;
    }

    public boolean isVerified() {
        return this.verified;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public static class DefaultAuthSession extends AuthSession {
    }
}
