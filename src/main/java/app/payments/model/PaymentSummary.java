/*
 * Gson-mapped payment summary: each field takes the JSON key named in its SerializedName, and each
 * getter returns the raw value. The amounts are boxed Floats, so a key missing from the JSON
 * leaves them null rather than zero.
 */
package app.payments.model;

import com.google.gson.annotations.SerializedName;

public final class PaymentSummary {
    @SerializedName("cardBrand")
    private String cardBrand;
    @SerializedName("cardLast4")
    private String cardLast4;
    @SerializedName("formattedRefundAmount")
    private String formattedRefundAmount;
    @SerializedName("formattedTotalAmount")
    private String formattedTotalAmount;
    @SerializedName("paymentMethod")
    private String paymentMethod;
    @SerializedName("paymentMode")
    private String paymentMode;
    @SerializedName("refundAmount")
    private Float refundAmount;
    @SerializedName("totalAmount")
    private Float totalAmount;

    /**
     * May return null when the totalAmount key was absent, so callers must check before unboxing.
     */
    public final Float getTotalAmount() {
        return this.totalAmount;
    }

    public final String getPaymentMethod() {
        return this.paymentMethod;
    }

    public final String getPaymentMode() {
        return this.paymentMode;
    }

    public final String getCardBrand() {
        return this.cardBrand;
    }

    public final String getCardLast4() {
        return this.cardLast4;
    }

    /**
     * Null when the refundAmount key was absent, so unboxing it without a check throws
     * NullPointerException.
     */
    public final Float getRefundAmount() {
        return this.refundAmount;
    }

    public final String getFormattedRefundAmount() {
        return this.formattedRefundAmount;
    }
}
