/*
 * Holds one drug line within a prescription request, as Gson decodes it from the drugs list of
 * PrescriptionRequest. Every value except the Drug object is kept as the raw string the server
 * sent, including timestamps, quantities and repeat counts, so any parsing or arithmetic is left
 * to callers.
 */
package com.rennevo.network.models.prescriptions;

import com.google.gson.annotations.SerializedName;

public final class PrescriptionItem {
    /**
     * Typed as Drug, not MedicationInfo as in RepeatPrescription, so the two drug shapes are
     * decoded separately.
     */
    @SerializedName("drug")
    private Drug drug;
    @SerializedName("requestStatus")
    private String requestStatus;
    /**
     * Timestamps stay strings with no format enforced here; a missing key gives null.
     */
    @SerializedName("statusTimeStamp")
    private String statusTimeStamp;
    @SerializedName("estimatedCollectionTime")
    private String estimatedCollectionTime;
    @SerializedName("estimatedDeliveryTime")
    private String estimatedDeliveryTime;
    /**
     * Quantities are strings, so comparing prescribed, dispensed and owed amounts needs parsing
     * first; "28" and "14" must become numbers before a difference of 14 can be taken.
     */
    @SerializedName("prescribedQuantityAmount")
    private String prescribedQuantityAmount;
    @SerializedName("dispensedQuantityAmount")
    private String dispensedQuantityAmount;
    @SerializedName("owedQuantityAmount")
    private String owedQuantityAmount;
    /**
     * Current and total repeat numbers are strings too, and either may be null independently of
     * the other.
     */
    @SerializedName("currentRepeatNumber")
    private String currentRepeatNumber;
    @SerializedName("unitOfMeasure")
    private String unitOfMeasure;
    @SerializedName("prescriptionType")
    private String prescriptionType;
    @SerializedName("notDispensedReason")
    private String notDispensedReason;
    @SerializedName("treatmentType")
    private String treatmentType;
    @SerializedName("totalRepeatNumber")
    private String totalRepeatNumber;

    public final String getCurrentRepeatNumber() {
        return this.currentRepeatNumber;
    }

    public final String getDispensedQuantityAmount() {
        return this.dispensedQuantityAmount;
    }

    public final String getEstimatedCollectionTime() {
        return this.estimatedCollectionTime;
    }

    public final String getEstimatedDeliveryTime() {
        return this.estimatedDeliveryTime;
    }

    public final String getNotDispensedReason() {
        return this.notDispensedReason;
    }

    public final String getOwedQuantityAmount() {
        return this.owedQuantityAmount;
    }

    public final String getPrescribedQuantityAmount() {
        return this.prescribedQuantityAmount;
    }

    public final Drug getDrug() {
        return this.drug;
    }

    public final String getPrescriptionType() {
        return this.prescriptionType;
    }

    public final String getRequestStatus() {
        return this.requestStatus;
    }

    public final String getStatusTimeStamp() {
        return this.statusTimeStamp;
    }

    public final String getTotalRepeatNumber() {
        return this.totalRepeatNumber;
    }

    public final String getTreatmentType() {
        return this.treatmentType;
    }

    public final String getUnitOfMeasure() {
        return this.unitOfMeasure;
    }


}
