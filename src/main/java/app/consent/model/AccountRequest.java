/*
 * Builds a JSON body that pairs an AccountLinkageRequest letter with a new user's details, each
 * under its own key through Gson. AccountUser can only be made through its Builder, whose setters
 * each return the builder so that calls chain up to build().
 */
package app.consent.model;

import com.google.gson.annotations.SerializedName;

import app.registration.AccountLinkageRequest;

public class AccountRequest {
    public static final class AccountUser {
        @SerializedName("agreeToTerms")
        private boolean agreeToTerms;

        @SerializedName("confirmPassword")
        private String confirmPassword;

        @SerializedName("dateOfBirth")
        private String dateOfBirth;

        @SerializedName("email")
        private String email;

        @SerializedName("mobile")
        private String mobile;

        @SerializedName("password")
        private String password;

        @SerializedName("surname")
        private String surname;

        /**
         * Copies each builder value at the moment build() is called, so later setter calls on the
         * builder do not change a user that is already built. A setter never called leaves its
         * field null, or false for agreeToTerms.
         */
        private AccountUser(Builder builder) {
            this.password = builder.password;
            this.confirmPassword = builder.confirmPassword;
            this.agreeToTerms = builder.agreeToTerms;
            this.surname = builder.surname;
            this.email = builder.email;
            this.mobile = builder.mobile;
            this.dateOfBirth = builder.dateOfBirth;
        }

        public static final class Builder {

            private String password;
            private String confirmPassword;
            private boolean agreeToTerms;
            private String surname;
            private String email;
            private String mobile;
            private String dateOfBirth;

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public Builder setConfirmPassword(String confirmPassword) {
                this.confirmPassword = confirmPassword;
                return this;
            }

            public Builder setAgreeToTerms(boolean agreeToTerms) {
                this.agreeToTerms = agreeToTerms;
                return this;
            }

            public Builder setSurname(String surname) {
                this.surname = surname;
                return this;
            }

            public Builder setEmail(String email) {
                this.email = email;
                return this;
            }

            public Builder setMobile(String mobile) {
                this.mobile = mobile;
                return this;
            }

            public Builder setDateOfBirth(String dateOfBirth) {
                this.dateOfBirth = dateOfBirth;
                return this;
            }

            /**
             * The same builder can be built again to make further users. build() performs no
             * checks, so null values, empty values and unequal password and confirmPassword all
             * pass through unchanged.
             */
            public AccountUser build() {
                return new AccountUser(this);
            }
        }
    }

    @SerializedName("letter")
    private AccountLinkageRequest letter;

    @SerializedName("user")
    private AccountUser user;

    /**
     * Either argument may be null, and Gson by default leaves null fields out of the serialized
     * JSON.
     */
    public AccountRequest(AccountLinkageRequest letter, AccountUser user) {
        this.letter = letter;
        this.user = user;
    }
}
