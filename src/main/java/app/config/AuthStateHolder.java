package app.config;

import net.openid.appauth.c_2;

/**
 * Stores the given object without checks, so getAuthState may return null.
 */
public final class AuthStateHolder {
    private c_2 authState;

    public AuthStateHolder(c_2 authState) {
        this.authState = authState;
    }

    public final c_2 getAuthState() {
        return authState;
    }
}
