package app.consent.model;

import cc.c_2;

public class MarketingPreferences {

    @c_2("optInForMarketingEmails")
    private boolean optInForMarketingEmails;

    @c_2("email")
    private String email;

    /**
     * Set once here; the class has no getters or setters.
     */
    public MarketingPreferences(boolean optInForMarketingEmails, String email) {
        this.optInForMarketingEmails = optInForMarketingEmails;
        this.email = email;
    }
}
