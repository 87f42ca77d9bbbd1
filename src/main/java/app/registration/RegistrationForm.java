/*
 * Registration payload sent as JSON through Gson, covering personal details, address, the password
 * pair, the practice key and the consent flags. It is filled through the nested
 * RegistrationFormBuilder. The builder creates one form up front, each with-method writes one
 * field into it and returns the builder for chaining, and build returns that same form.
 */
package app.registration;

import com.google.gson.annotations.SerializedName;

public class RegistrationForm {

    @SerializedName(value = "dateOfBirth")
    private String dateOfBirth;

    @SerializedName(value = "postcode")
    private String postcode;

    @SerializedName(value = "password")
    private String password;

    @SerializedName(value = "confirmPassword")
    private String confirmPassword;

    @SerializedName(value ="houseNameNumber")
    private String houseNameNumber;

    @SerializedName(value = "agreeToTerms")
    private boolean agreeToTerms;

    @SerializedName(value = "optInForMail")
    private boolean optInForMail;

    @SerializedName(value = "forename")
    private String forename;

    /**
     * Gender is held as an int, and the builder passes through whatever number it is given with no
     * mapping.
     */
    @SerializedName(value = "gender")
    private int gender;

    @SerializedName(value = "email")
    private String email;

    /**
     * The key changePractice also appears on the account-link request; here it is set through
     * withChangePractice.
     */
    @SerializedName(value = "changePractice")
    private boolean changePractice;

    @SerializedName(value = "surname")
    private String surname;

    @SerializedName( value = "practiceKey")
    private String practiceKey;

    public static class RegistrationFormBuilder {
        /**
         * A single form is shared by every call on this builder. Build returns it rather than a
         * copy, so a with-call made after build alters the form already returned.
         */
        private RegistrationForm form;

        /**
         * Fields the caller never sets keep Java defaults: null for strings, false for the flags
         * and 0 for gender.
         */
        public RegistrationFormBuilder() {
            form = new RegistrationForm();
        }

        public RegistrationFormBuilder withEmail( String email )
        {
            form.email = email;
            return this;
        }

        public RegistrationFormBuilder withForename( String forename ) {
            form.forename = forename;
            return this;
        }

        public RegistrationFormBuilder withSurname( String surname ) {
            form.surname = surname;
            return this;
        }

        public RegistrationFormBuilder withDateOfBirth( String dateOfBirth ) {
            form.dateOfBirth = dateOfBirth;
            return this;
        }

        public RegistrationFormBuilder withGender( int gender ) {
            form.gender = gender;
            return this;
        }

        public RegistrationFormBuilder withHouseNameNumber( String houseNameNumber ) {
            form.houseNameNumber = houseNameNumber;
            return this;
        }

        public RegistrationFormBuilder withPostcode( String postcode ) {
            form.postcode = postcode;
            return this;
        }

        public RegistrationFormBuilder withPassword( String password ) {
            form.password = password;
            return this;
        }

        public RegistrationFormBuilder withConfirmPassword( String confirmPassword ) {
            form.confirmPassword = confirmPassword;
            return this;
        }

        public RegistrationFormBuilder withPracticeKey( String practiceKey ) {
            form.practiceKey = practiceKey;
            return this;
        }

        public RegistrationFormBuilder withChangePractice( boolean changePractice ) {
            form.changePractice = changePractice;
            return this;
        }

        public RegistrationFormBuilder withAgreeToTerms( boolean agreeToTerms ) {
            form.agreeToTerms = agreeToTerms;
            return this;
        }

        public RegistrationFormBuilder withOptInForMail( boolean optInForMail ) {
            form.optInForMail = optInForMail;
            return this;
        }

        /**
         * Repeated calls return the identical instance; to get two different forms, use two
         * builders.
         */
        public RegistrationForm build() {
            return this.form;
        }

    }
}
