/*
 * Holds the patient's registration details as plain mutable fields with getters and setters. The
 * six-argument constructor sets what is known when a flow starts. First name, identifier,
 * practice, GP names, phone number and the loading flag are filled in later through setters.
 * registrationType, nhsNumber, dateOfBirth and unlinked have no setters, so they keep whatever the
 * constructor gave them.
 */
package app.model6;

/**
 * The patient of a registration or change-GP flow, kept by LoginViewModel across the flow's
 * screens: who they are (filled after sign-in), what the personal-details step submitted, and the
 * practice they moved to, which the change-GP completion screen shows.
 */
public class PatientInfo {

    private String registrationType;
    private String nhsNumber;
    private String firstName;
    private String lastName;
    private String dateOfBirth;
    private String identifier;
    private boolean unlinked;
    private boolean profileFlow;
    private boolean loading;
    private String gpName;
    private String oldGpName;
    private String practiceName;
    private String phoneNumber;

    /**
     * Leaves every field null or false, and registrationType, nhsNumber, dateOfBirth and unlinked
     * cannot be set after that.
     */
    public PatientInfo() {
    }

    /**
     * firstName is not a parameter here; it arrives later through setFirstName or updateFirstName.
     */
    public PatientInfo(String registrationType, String nhsNumber, String lastName, String dateOfBirth,
                       boolean unlinked, boolean profileFlow) {
        this.registrationType = registrationType;
        this.nhsNumber = nhsNumber;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.unlinked = unlinked;
        this.profileFlow = profileFlow;
    }

    /** A refreshed first name replaces the stored one only when there is one. */
    public void updateFirstName(String firstName) {
        // For example, updateFirstName(null) or updateFirstName("") keeps the current name,
        // whereas setFirstName would overwrite it with either value.
        if (firstName != null && !firstName.isEmpty()) {
            this.firstName = firstName;
        }
    }

    public String getRegistrationType() {
        return registrationType;
    }

    public String getNhsNumber() {
        return nhsNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public boolean isUnlinked() {
        return unlinked;
    }

    public boolean isProfileFlow() {
        return profileFlow;
    }

    /**
     * profileFlow can change after construction, unlike unlinked, which only the constructor sets.
     */
    public void setProfileFlow(boolean profileFlow) {
        this.profileFlow = profileFlow;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Nothing in this class resets loading, so it stays as last set until setLoading is called
     * again.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public String getGpName() {
        return gpName;
    }

    public void setGpName(String gpName) {
        this.gpName = gpName;
    }

    public String getOldGpName() {
        return oldGpName;
    }

    public void setOldGpName(String oldGpName) {
        this.oldGpName = oldGpName;
    }

    public String getPracticeName() {
        return practiceName;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
