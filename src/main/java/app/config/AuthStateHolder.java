package app.config;

import app.repo.Navigable;

import net.openid.appauth.AuthState;

/**
 * Stores the given object without checks, so getAuthState may return null. Kept in CacheManager's
 * memory cache, which a patient switch's clearAll leaves as it is.
 */
public final class AuthStateHolder implements Navigable {
    private AuthState authState;

    public AuthStateHolder(AuthState authState) {
        this.authState = authState;
    }

    public final AuthState getAuthState() {
        return authState;
    }
}
