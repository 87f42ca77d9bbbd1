/*
 * Request body that Gson turns into a JSON object with a single messageId key.
 */
package app.messages;

import com.google.gson.annotations.SerializedName;

public class MessageIdRequest {
    @SerializedName("messageId")
    private String messageId;

    public MessageIdRequest(String messageId) {
        this.messageId = messageId;
    }
}
