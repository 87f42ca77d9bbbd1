package app.messages;

import java.util.List;

import cc.c_2;

/**
 * A message with its replies. Fields stay null, or false for hasReply, until filled after the
 * no-argument constructor.
 */
public class Message2 {
    @c_2("messageId")
    private String messageId;

    @c_2("subject")
    private String subject;

    @c_2("body")
    private String body;

    @c_2("dateTimeSent")
    private String dateTimeSent;

    @c_2("recipientName")
    private String recipientName;

    @c_2("recipientGuid")
    private String recipientGuid;

    @c_2("replies")
    private List<Reply> replies;

    @c_2("hasReply")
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

    /**
     * Returned as is, so it may be null and is not copied.
     */
    public List<Reply> getReplies() {
        return replies;
    }

}
