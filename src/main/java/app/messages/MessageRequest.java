package app.messages;

import cc.c_2;

public class MessageRequest {
    @c_2("recipient")
    private Recipient recipient;

    @c_2("subject")
    private String subject;

    @c_2("message")
    private String message;

    /**
     * Boxed Integer, so null is allowed; all fields are fixed at construction, with no setters.
     */
    @c_2("replyToMessageId")
    private Integer replyToMessageId;

    public MessageRequest(Recipient recipient, String subject, String message, Integer replyToMessageId) {
        this.recipient = recipient;
        this.subject = subject;
        this.message = message;
        this.replyToMessageId = replyToMessageId;
    }
}
