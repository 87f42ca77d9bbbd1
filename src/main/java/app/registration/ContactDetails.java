/*
 * Read-only view of a user's contact details as Gson fills them from JSON, with getters only.
 */
package app.registration;

import com.google.gson.annotations.SerializedName;

public class ContactDetails {

    @SerializedName(value = "mobile")
    private String mobile;

    /**
     * The JSON key isEmailVerified maps to this field; if the key is missing, the field keeps its
     * default of false.
     */
    @SerializedName(value = "isEmailVerified")
    private boolean emailVerified;

    @SerializedName(value ="email")
    private String email;

    @SerializedName(value ="isMobileVerified")
    private boolean mobileVerified;

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isMobileVerified() {
        return mobileVerified;
    }
}
