/*
 * Carries a token, a primary flag and a list of RegistrationDetails, which the constructor keeps
 * as the reference passed in. It also holds a selected MapMarker, which stays null until
 * setSelectedLocation is called.
 */
package app.messages3;

import app.messages2.MapMarker;

import java.util.List;

public class RegistrationRequest {

    private MapMarker selectedLocation;

    private String token;

    private boolean isPrimary;

    private List<RegistrationDetails> slots;

    public RegistrationRequest(String token, boolean primary, List<RegistrationDetails> slots) {
        this.token = token;
        this.isPrimary = primary;
        this.slots = slots;
    }

    public List<RegistrationDetails> getSlots() {
        return slots;
    }

    public MapMarker getSelectedLocation() {
        return selectedLocation;
    }

    public String getToken() {
        return token;
    }

    public void setSelectedLocation(MapMarker selectedLocation) {
        this.selectedLocation = selectedLocation;
    }
}
