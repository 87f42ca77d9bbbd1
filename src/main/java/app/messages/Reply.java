/*
 * One reply in a message thread, filled by Gson from JSON through the empty constructor. The
 * boolean field isMyMessage is read from the JSON key "myMessage", as its SerializedName sets.
 * isRead is parsed but has no getter.
 */
package app.messages;

import com.google.gson.annotations.SerializedName;

public class Reply {
    @SerializedName("dateTimeSent")
    private String dateTimeSent;

    @SerializedName("sender")
    private String sender;

    @SerializedName("body")
    private String body;

    @SerializedName("isRead")
    private boolean isRead;

    @SerializedName("myMessage")
    private boolean isMyMessage;

    // Constructor
    public Reply() {
    }

    // Getters
    public String getDateTimeSent() {
        return dateTimeSent;
    }

    public String getSender() {
        return sender;
    }

    public String getBody() {
        return body;
    }

    public boolean isMyMessage() {
        return isMyMessage;
    }
}
