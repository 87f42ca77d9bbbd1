/*
 * Describes one prescription request as Gson decodes it from the items list of
 * PrescriptionRequestsResponse. It nests the requested drugs as PrescriptionItem entries, the
 * Pharmacy involved and optional OrderTrackingDetails, alongside comments, status text and a
 * request date kept as a string.
 */
package com.rennevo.network.models.prescriptions;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class PrescriptionRequest {
    @SerializedName("clinicianComment")
    private String clinicianComment;
    /**
     * Each entry is one PrescriptionItem; the list is null, not empty, when the key is missing.
     */
    @SerializedName("drugs")
    private List<PrescriptionItem> drugs;
    @SerializedName("id")
    private String id;
    /**
     * Null when the key is absent, so reading progress needs a check first.
     */
    @SerializedName("orderTrackingDetails")
    private OrderTrackingDetails orderTrackingDetails;
    /**
     * Note the capital A in the key: it must match the JSON exactly, or Gson leaves the field null
     * without any error.
     */
    @SerializedName("overAllOrderStatusDisplayText")
    private String overAllOrderStatusDisplayText;
    @SerializedName("overallRequestStatus")
    private String overallRequestStatus;
    @SerializedName("overallRequestStatusDescription")
    private String overallRequestStatusDescription;
    @SerializedName("patientComment")
    private String patientComment;
    @SerializedName("pharmacy")
    private Pharmacy pharmacy;
    /**
     * Kept as the raw string sent; no date parsing happens here.
     */
    @SerializedName("requestDate")
    private String requestDate;
    @SerializedName("requestedBy")
    private String requestedBy;
    /**
     * The four flags are boxed Booleans, so each is null when its key is missing; unboxing one
     * into a boolean then throws NullPointerException.
     */
    @SerializedName("canCancel")
    private Boolean canCancel;
    @SerializedName("showTracker")
    private Boolean showTracker;
    @SerializedName("isCurrent")
    private Boolean isCurrent;
    @SerializedName("isExternalOrder")
    private Boolean isExternalOrder;

    public final String getClinicianComment() {
        return this.clinicianComment;
    }

    public final List<PrescriptionItem> getDrugs() {
        return this.drugs;
    }

    public final String getId() {
        return this.id;
    }

    public final OrderTrackingDetails getOrderTrackingDetails() {
        return this.orderTrackingDetails;
    }

    public final String getOverAllOrderStatusDisplayText() {
        return this.overAllOrderStatusDisplayText;
    }

    public final String getOverallRequestStatus() {
        return this.overallRequestStatus;
    }

    public final String getOverallRequestStatusDescription() {
        return this.overallRequestStatusDescription;
    }

    public final String getPatientComment() {
        return this.patientComment;
    }

    public final Pharmacy getPharmacy() {
        return this.pharmacy;
    }

    public final String getRequestedBy() {
        return this.requestedBy;
    }

    public final String getRequestDate() {
        return this.requestDate;
    }

    /**
     * Returns the boxed value unchanged, which may be null.
     */
    public final Boolean getCanCancel() {
        return canCancel;
    }

    public final Boolean getShowTracker() {
        return showTracker;
    }

    public final Boolean getIsCurrent(){
        return isCurrent;
    }

    public final Boolean getIsExternalOrder(){
        return isExternalOrder;
    }
}
