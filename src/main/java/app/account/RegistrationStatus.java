package app.account;

/**
 * The patient the session acts for: the patient id (value), the display name and the name parts.
 */
public class RegistrationStatus {

    private final String value;
    private final String displayName;
    private final String firstName;
    private final String surname;

    public RegistrationStatus(String value, String displayName, String firstName, String surname) {
        this.value = value;
        this.displayName = displayName;
        this.firstName = firstName;
        this.surname = surname;
    }

    public String getValue() {
        return value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getSurname() {
        return surname;
    }
}
