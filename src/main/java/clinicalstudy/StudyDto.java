/*
 * Carries one study as Gson reads it. Each field is filled from its annotated key and returned
 * unchanged by its getter; sponsor is the only nested object and becomes a SponsorDto.
 */
package clinicalstudy;

import com.google.gson.annotations.SerializedName;

/**
 * A study's details. The getters carry the names PersonMapper reads, in the order of the
 * research3.StudyDetailsDto constructor it fills; the JSON keys are that constructor's fields.
 */
public final class StudyDto {
    @SerializedName("studyId")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String summary;
    /**
     * The field names differ from the keys that fill them: status holds location, code the consent
     * disclaimer text, description the study URL, details the study status and location the study
     * status description.
     */
    @SerializedName("location")
    private String status;
    @SerializedName("consentDisclaimerText")
    private String code;
    @SerializedName("studyUrl")
    private String description;
    @SerializedName("studyStatus")
    private String details;
    @SerializedName("studyStatusDescription")
    private String location;
    @SerializedName("sponsor")
    private SponsorDto sponsor;
    /**
     * contact holds the participation status.
     */
    @SerializedName("participationStatus")
    private String contact;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }

    public String getLocation() {
        return location;
    }

    public SponsorDto getSponsor() {
        return sponsor;
    }

    public String getContact() {
        return contact;
    }
}
