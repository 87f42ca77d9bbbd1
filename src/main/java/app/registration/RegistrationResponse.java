/*
 * Server reply to a registration call, carrying an error message and the registration step, both
 * decoded by Gson.
 */
package app.registration;

import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {

    @SerializedName(value ="error_message")
    private String errorMessage;

    @SerializedName(value = "Email")
    private Object email;

    @SerializedName(value ="registration_step")
    private RegistrationStep registrationStep;

    public String getErrorMessage() {
        return errorMessage;
    }

    public RegistrationStep getRegistrationStep() {
        return registrationStep;
    }

    /**
     * Gson matches the JSON value to these string names, so "2" becomes SECURITY and "-1" becomes
     * DEFAULT; a value that matches none of them decodes as null.
     */
    public enum RegistrationStep {
        @SerializedName(value = "-1")
        DEFAULT,

        @SerializedName(value = "0")
        PRACTICE,

        @SerializedName(value = "1")
        PERSONAL_DETAILS,

        @SerializedName(value = "2")
        SECURITY,

        @SerializedName(value = "3")
        ALREADY_REGISTERED,

        @SerializedName(value = "4")
        CLINICAL_PROXY
    }
}
