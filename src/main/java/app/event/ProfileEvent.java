/*
 * Immutable event wrapping one LocationCoordinates value, fixed at construction and exposed
 * through getProfile.
 */
package app.event;

import app.appointment.LocationCoordinates;

public final class ProfileEvent {
    private final LocationCoordinates profile;

    public ProfileEvent(LocationCoordinates profile) {
        this.profile = profile;
    }

    public final LocationCoordinates getProfile() {
        return this.profile;
    }
}
