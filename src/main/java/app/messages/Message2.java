/*
 * Holds one sent message as Gson reads it from JSON: subject, body, sending time kept as a string,
 * recipient, replies and a has-reply flag. Gson fills the fields through the empty constructor.
 * Any key missing from the JSON leaves its field null or false. recipientName and hasReply are
 * parsed but have no getter here.
 */
package app.messages;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Message2 {
    @SerializedName("messageId")
    private String messageId;

    @SerializedName("subject")
    private String subject;

    @SerializedName("body")
    private String body;

    @SerializedName("dateTimeSent")
    private String dateTimeSent;

    @SerializedName("recipientName")
    private String recipientName;

    @SerializedName("recipientGuid")
    private String recipientGuid;

    @SerializedName("replies")
    private List<Reply> replies;

    @SerializedName("hasReply")
    private boolean hasReply;

    // Constructor
    public Message2() {
    }

    // Getters
    public String getMessageId() {
        return messageId;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getDateTimeSent() {
        return dateTimeSent;
    }

    public String getRecipientGuid() {
        return recipientGuid;
    }

    public List<Reply> getReplies() {
        return replies;
    }

}
