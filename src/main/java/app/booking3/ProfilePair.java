package app.booking3;

import java.util.List;

/**
 * Bundles two lists of ClinicProfile, primary and secondary, fixed by the constructor and returned
 * as the same references given, so changes to those lists show through.
 */
public class ProfilePair {

    private List<ClinicProfile> primary;

    private List<ClinicProfile> secondary;

    public ProfilePair(List<ClinicProfile> primary, List<ClinicProfile> secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public List<ClinicProfile> getSecondary() {
        return secondary;
    }

    public List<ClinicProfile> getPrimary() {
        return primary;
    }
}
