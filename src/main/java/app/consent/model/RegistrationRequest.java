package app.consent.model;

import cc.c_2;

/**
 * Class represent the request parameters for user online registration
 */
public final class RegistrationRequest {

    @c_2("forename")
    private String forename;

    @c_2("surname")
    private String surname;

    @c_2("email")
    private String email;

    @c_2("optInForMail")
    private boolean optInForMail;

    @c_2("password")
    private String password;

    /**
     * Stores each value exactly as given. Nothing is checked, and there are no getters or setters.
     */
    public RegistrationRequest(String forename, String surname, String email, boolean optInForMail, String password) {
        this.forename = forename;
        this.surname = surname;
        this.email = email;
        this.optInForMail = optInForMail;
        this.password = password;
    }
}
