/*
 * Builds the JSON body for a password change, which Gson writes as {"password": ...,
 * "contactDetails": {"email": ...}}.
 */
package app.profile;

import com.google.gson.annotations.SerializedName;

public class PasswordChange {

    @SerializedName("password")
    private String password;
    @SerializedName("contactDetails")
    private ContactEmail contactDetails;

    public PasswordChange(String password, String email) {
        this.password = password;
        // The email is wrapped in ContactEmail so that it sits one level down, under
        // contactDetails.
        this.contactDetails = new ContactEmail(email);
    }

    private static class ContactEmail {

        @SerializedName("email")
        private String email;

        public ContactEmail(String email) {
            this.email = email;
        }
    }
}
