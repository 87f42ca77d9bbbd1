package app.messages;

import java.util.List;

import cc.c_2;

public class RecipientsResponse {
    @c_2("recipients")
    private List<Recipient> recipients;

    /**
     * May be null; returned without copying, so changes reach this response.
     */
    public List<Recipient> getRecipients() {
        return recipients;
    }
}
