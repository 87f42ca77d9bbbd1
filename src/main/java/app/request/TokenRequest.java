/*
 * Request body with a single token string.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public final class TokenRequest {
    @SerializedName("token")
    private final String token;

    public TokenRequest(String token) {
        this.token = token;
    }
}
