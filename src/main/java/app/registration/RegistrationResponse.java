package app.registration;

import cc.c_2;

/**
 * Only errorMessage and registrationStep are exposed, and both are null unless assigned.
 */
public class RegistrationResponse {

    @c_2(value ="error_message")
    private String errorMessage;

    @c_2(value = "Email")
    private Object email;

    @c_2(value ="registration_step")
    private RegistrationStep registrationStep;

    public String getErrorMessage() {
        return errorMessage;
    }

    public RegistrationStep getRegistrationStep() {
        return registrationStep;
    }

    /**
     * Each constant carries a distinct annotation value from -1 to 4; keep them unique when adding
     * a step.
     */
    public enum RegistrationStep {
        @c_2(value = "-1")
        DEFAULT,

        @c_2(value = "0")
        PRACTICE,

        @c_2(value = "1")
        PERSONAL_DETAILS,

        @c_2(value = "2")
        SECURITY,

        @c_2(value = "3")
        ALREADY_REGISTERED,

        @c_2(value = "4")
        CLINICAL_PROXY
    }
}
