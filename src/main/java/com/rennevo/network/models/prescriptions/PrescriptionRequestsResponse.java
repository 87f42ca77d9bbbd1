/*
 * Decodes a page of prescription requests together with the limits and permission flags that go
 * with it. The list of PrescriptionRequest items sits beside counts, maximum lengths and boolean
 * switches.
 */
package com.rennevo.network.models.prescriptions;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class PrescriptionRequestsResponse {
    /**
     * Every field is boxed, so any absent key yields null, and auto-unboxing such a value into an
     * int or boolean throws NullPointerException.
     */
    @SerializedName("canDeleteRequest")
    private Boolean canDeleteRequest;
    @SerializedName("canAddRequest")
    private Boolean canAddRequest;
    /**
     * Maximum lengths for cancel and request reasons come from the server; nothing in this class
     * enforces them on text.
     */
    @SerializedName("cancelReasonMaxLength")
    private Integer cancelReasonMaxLength;
    @SerializedName("feedbackUrl")
    private String feedbackUrl;
    @SerializedName("items")
    private List<PrescriptionRequest> items;
    @SerializedName("requestArchivalPeriod")
    private Integer requestArchivalPeriod;
    @SerializedName("requestReasonMaxLength")
    private Integer requestReasonMaxLength;
    /**
     * Decoded separately from items, so nothing here ties it to the size of the decoded list.
     */
    @SerializedName("totalCurrentRequestCount")
    private Integer totalCurrentRequestCount;
    @SerializedName("canShowUpSell")
    private Boolean canShowUpSell;
    @SerializedName("canShowActivateAlvoNia")
    private Boolean canShowActivateAlvoNia;

    public final Boolean getCanAddRequest() {
        return this.canAddRequest;
    }

    public final Boolean getCanDeleteRequest() {
        return this.canDeleteRequest;
    }

    public final Boolean getCanShowActivateAlvoNia() {
        return this.canShowActivateAlvoNia;
    }

    public final Boolean getCanShowUpSell() {
        return this.canShowUpSell;
    }

    public final Integer getCancelReasonMaxLength() {
        return this.cancelReasonMaxLength;
    }

    public final String getFeedbackUrl() {
        return this.feedbackUrl;
    }

    public final List<PrescriptionRequest> getItems() {
        return this.items;
    }

    public final Integer getRequestArchivalPeriod() {
        return this.requestArchivalPeriod;
    }

    public final Integer getRequestReasonMaxLength() {
        return this.requestReasonMaxLength;
    }

    public final Integer getTotalCurrentRequestCount() {
        return this.totalCurrentRequestCount;
    }
}
