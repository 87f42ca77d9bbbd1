/*
 * Login fields under Gson keys. No constructor or setter is shown, so a new instance holds null
 * strings, a loginMethod of 0, and false for touchIdEnabled and faceIdEnabled.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class LoginCredentials {
    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    @SerializedName("loginMethod")
    private int loginMethod;

    @SerializedName("touchIdEnabled")
    private boolean touchIdEnabled = false;

    @SerializedName("faceIdEnabled")
    private boolean faceIdEnabled = false;

}
