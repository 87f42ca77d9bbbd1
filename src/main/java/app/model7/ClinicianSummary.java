package app.model7;

/**
 * Which of the patient's phone numbers a callback goes to: the mobile or home number on
 * record, or a number typed in for this booking. The value is the booking request's telephoneType.
 */
public enum ClinicianSummary {
    MOBILE("Mobile"),
    HOME("Home"),
    CUSTOM("Custom");

    private final String value;

    ClinicianSummary(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
