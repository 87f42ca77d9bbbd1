package app.config;

import net.openid.appauth.AuthState;

/**
 * Stores the given object without checks, so getAuthState may return null.
 */
public final class AuthStateHolder {
    private AuthState authState;

    public AuthStateHolder(AuthState authState) {
        this.authState = authState;
    }

    public final AuthState getAuthState() {
        return authState;
    }
}
