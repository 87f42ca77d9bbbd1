package app.dto;

import app.profile.UserDetails;

import java.util.List;

/**
 * One clinician of an appointment group (provider) with the bookable users (session holders)
 * under it.
 */
public class PropertyItem {

    private ClinicianDto provider;
    private List<UserDetails> users;

    public ClinicianDto getProvider() {
        return provider;
    }

    public List<UserDetails> getUsers() {
        return users;
    }
}
