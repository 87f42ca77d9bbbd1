/*
 * Request body for a telephone update. It is filled from a TelephoneUpdateBuilder whose chained
 * setters collect a reason, a custom number and a telephone type.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class TelephoneUpdateRequest {

    @SerializedName("reason")
    private String reason;

    /**
     * The field name differs from its JSON key, telephoneCustom, so renaming the field leaves the
     * key unchanged.
     */
    @SerializedName("telephoneCustom")
    private String customTelephone;

    @SerializedName("telephoneType")
    private String telephoneType;

    /**
     * Public, so it can also be called directly with a builder; build just delegates here. Builder
     * values that were never set stay null.
     */
    public TelephoneUpdateRequest(TelephoneUpdateBuilder builder) {
        reason = builder.reason;
        customTelephone = builder.customTelephone;
        telephoneType = builder.telephoneType;
    }


    public static final class TelephoneUpdateBuilder {
        private String reason;

        private String customTelephone;

        private String telephoneType;

        public TelephoneUpdateRequest build() {
            return new TelephoneUpdateRequest(this);
        }

        public TelephoneUpdateBuilder setReason(String reason) {
            this.reason = reason;
            return this;
        }


        public TelephoneUpdateBuilder setCustomTelephone(String customTelephone) {
            this.customTelephone = customTelephone;
            return this;
        }

        public TelephoneUpdateBuilder setTelephoneType(String telephoneType) {
            this.telephoneType = telephoneType;
            return this;
        }

    }
}
