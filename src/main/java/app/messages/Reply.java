package app.messages;

import cc.c_2;

public class Reply {
    @c_2("dateTimeSent")
    private String dateTimeSent;

    @c_2("sender")
    private String sender;

    @c_2("body")
    private String body;

    @c_2("isRead")
    private boolean isRead;

    /**
     * The annotation string differs from the field name; renaming the field leaves it as
     * myMessage.
     */
    @c_2("myMessage")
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
