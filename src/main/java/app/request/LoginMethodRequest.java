/*
 * Request body storing one integer under the key loginMethod.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public final class LoginMethodRequest {
    @SerializedName("loginMethod")
    private final int loginMethod;

    public LoginMethodRequest(int i) {

        this.loginMethod = i;
    }
}
