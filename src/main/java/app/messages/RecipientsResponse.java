/*
 * Gson wrapper for a JSON object whose "recipients" array becomes a list. The list is null if the
 * key is missing.
 */
package app.messages;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RecipientsResponse {
    @SerializedName("recipients")
    private List<Recipient> recipients;

    public List<Recipient> getRecipients() {
        return recipients;
    }
}
