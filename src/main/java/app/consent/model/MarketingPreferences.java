/*
 * Carries a user's marketing email opt-in and the address it applies to as a Gson JSON body. Both
 * values are fixed at construction, and the class has no getters.
 */
package app.consent.model;

import com.google.gson.annotations.SerializedName;

public class MarketingPreferences {

    @SerializedName("optInForMarketingEmails")
    private boolean optInForMarketingEmails;

    @SerializedName("email")
    private String email;

    public MarketingPreferences(boolean optInForMarketingEmails, String email) {
        this.optInForMarketingEmails = optInForMarketingEmails;
        this.email = email;
    }
}
