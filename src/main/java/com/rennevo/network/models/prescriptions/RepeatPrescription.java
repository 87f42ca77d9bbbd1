/*
 * Describes one repeat prescription as Gson decodes it into PrescriptionRepeats, with its drug as
 * a MedicationInfo and its dates kept as raw strings.
 */
package com.rennevo.network.models.prescriptions;

import com.google.gson.annotations.SerializedName;

public class RepeatPrescription {

    @SerializedName("drug")
    private MedicationInfo drug;

    @SerializedName("dateLastIssued")
    private String dateLastIssued;

    @SerializedName("nextIssueDate")
    private String nextIssueDate;

    /**
     * A primitive int, so an absent duration reads as 0; the unit is not stated in this code.
     */
    @SerializedName("duration")
    private int duration;

    @SerializedName("reviewDate")
    private String reviewDate;

    /**
     * The field is named isPending, and so is its getter; an absent key decodes to false.
     */
    @SerializedName("isPending")
    private boolean isPending;

    /**
     * Quantity and description are free strings with no structure enforced here; either is null
     * when absent.
     */
    @SerializedName("quantityRepresentation")
    private String quantityRepresentation;

    @SerializedName("unStructuredDescription")
    private String unStructuredDescription;

    @SerializedName("prescriptionType")
    private String prescriptionType;


    public MedicationInfo getDrug() {
        return drug;
    }

    public int getDuration() {
        return duration;
    }

    public String getDateLastIssued() {
        return dateLastIssued;
    }

    public String getNextIssueDate() {
        return nextIssueDate;
    }

    public String getPrescriptionType() {
        return prescriptionType;
    }

    public String getQuantityRepresentation() {
        return quantityRepresentation;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public String getUnStructuredDescription() {
        return unStructuredDescription;
    }

    public boolean isPending() {
        return isPending;
    }


}
