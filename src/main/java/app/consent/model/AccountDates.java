/*
 * Holds three account timestamps that Gson reads and writes under the keys in each SerializedName.
 * The values are kept as raw strings, with no parsing or validation. The fields are final and set
 * once through the constructor. EmptyAccountDates is a ready-made instance whose three values are
 * all null.
 */
package app.consent.model;

import com.google.gson.annotations.SerializedName;

public class AccountDates {

    @SerializedName("lastLoginDateTime")
    private final String lastLoginDateTime;

    @SerializedName("accountCreationDateTime")
    private final String accountCreationDateTime;

    @SerializedName("linkedToGPDateTime")
    private final String linkedToGPDateTime;

    public final static class EmptyAccountDates extends AccountDates {

        public EmptyAccountDates() {
            super(null, null, null);
        }
    }

    public AccountDates(String lastLoginDateTime, String accountCreationDateTime, String linkedToGPDateTime) {
        this.lastLoginDateTime = lastLoginDateTime;
        this.accountCreationDateTime = accountCreationDateTime;
        this.linkedToGPDateTime = linkedToGPDateTime;
    }

    /**
     * These getters are final, so EmptyAccountDates and any other subclass return exactly the
     * stored strings.
     */
    public final String getAccountCreationDateTime() {
        return this.accountCreationDateTime;
    }

    public final String getLastLoginDateTime() {
        return this.lastLoginDateTime;
    }

    public final String getLinkedToGPDateTime() {
        return this.linkedToGPDateTime;
    }
}
