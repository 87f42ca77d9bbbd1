/*
 * Account details decoded from JSON by Gson; only the updateContactCardAfterSignIn flag is
 * exposed.
 */
package app.registration;

import com.google.gson.annotations.SerializedName;

public class UserAccount {

    @SerializedName(value ="username")
    private String username;

    @SerializedName(value ="practiceId")
    private String practiceId;

    @SerializedName(value ="userId")
    private String userId;

    /**
     * If the key is missing from the JSON, the flag stays false, so isUpdateContactCardAfterSignIn
     * reports false.
     */
    @SerializedName(value ="updateContactCardAfterSignIn")
    private boolean updateContactCardAfterSignIn;

    @SerializedName(value = "accessId")
    private String accessId;

    public boolean isUpdateContactCardAfterSignIn() {
        return updateContactCardAfterSignIn;
    }
}
