/*
 * Gson data holder that fills its message field from the JSON key "message" and exposes it only
 * through a getter.
 */
package app.messages4;

import com.google.gson.annotations.SerializedName;

public class ApiMessage {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
