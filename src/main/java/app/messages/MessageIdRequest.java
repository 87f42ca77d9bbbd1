package app.messages;

import cc.c_2;

/**
 * Carries one messageId, set at construction; there is no getter or setter.
 */
public class MessageIdRequest {
    @c_2("messageId")
    private String messageId;

    public MessageIdRequest(String messageId) {
        this.messageId = messageId;
    }
}
