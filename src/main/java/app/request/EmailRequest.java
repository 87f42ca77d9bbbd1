/*
 * Request body with a single email field.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public final class EmailRequest {
    @SerializedName("email")
    private final String email;

    public EmailRequest(String email) {

        this.email = email;
    }
}
