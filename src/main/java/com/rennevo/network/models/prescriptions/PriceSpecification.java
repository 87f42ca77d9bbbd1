/*
 * Holds a display price and payment due type as decoded by Gson; a missing price reads as 0.0f,
 * the same as a stated price of zero.
 */
package com.rennevo.network.models.prescriptions;

import com.google.gson.annotations.SerializedName;

public final class PriceSpecification {
    @SerializedName(value = "displayPrice")
    private float displayPrice;
    @SerializedName(value = "paymentDueType")
    private String paymentDueType;

    public final float getDisplayPrice() {
        return this.displayPrice;
    }

    public final String getPaymentDueType() {
        return this.paymentDueType;
    }
}
