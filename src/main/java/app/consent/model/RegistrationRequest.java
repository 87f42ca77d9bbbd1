/*
 * Serializes an online registration through Gson. The constructor stores forename, surname, email,
 * mail opt-in and password exactly as passed, without checks. With no getters, the values are only
 * reachable through serialization.
 */
package app.consent.model;

import com.google.gson.annotations.SerializedName;

/**
 * Class represent the request parameters for user online registration
 */
public final class RegistrationRequest {

    @SerializedName("forename")
    private String forename;

    @SerializedName("surname")
    private String surname;

    @SerializedName("email")
    private String email;

    @SerializedName("optInForMail")
    private boolean optInForMail;

    @SerializedName("password")
    private String password;

    public RegistrationRequest(String forename, String surname, String email, boolean optInForMail, String password) {
        this.forename = forename;
        this.surname = surname;
        this.email = email;
        this.optInForMail = optInForMail;
        this.password = password;
    }
}
