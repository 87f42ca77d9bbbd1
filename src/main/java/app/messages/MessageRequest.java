/*
 * Outgoing message body that Gson serialises: a Recipient object, the subject, the message text
 * and the id of the message being answered. replyToMessageId is a boxed Integer so it can be null.
 * By default Gson leaves null fields out of the JSON.
 */
package app.messages;

import com.google.gson.annotations.SerializedName;

public class MessageRequest {
    @SerializedName("recipient")
    private Recipient recipient;

    @SerializedName("subject")
    private String subject;

    @SerializedName("message")
    private String message;

    @SerializedName("replyToMessageId")
    private Integer replyToMessageId;

    public MessageRequest(Recipient recipient, String subject, String message, Integer replyToMessageId) {
        this.recipient = recipient;
        this.subject = subject;
        this.message = message;
        this.replyToMessageId = replyToMessageId;
    }
}
