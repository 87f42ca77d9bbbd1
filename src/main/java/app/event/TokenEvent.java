/*
 * Immutable event pairing a token string with a LocationSearchType value; both are stored as
 * given, null included.
 */
package app.event;

import app.appointment.LocationSearchType;

public final class TokenEvent {
    private final String token;
    private final LocationSearchType user;

    public TokenEvent(String token, LocationSearchType user) {
        this.token = token;
        this.user = user;
    }

    public final String getToken() {
        return this.token;
    }

    public final LocationSearchType getUser() {
        return this.user;
    }
}
