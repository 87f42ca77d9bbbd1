/*
 * Holds one entry of the study lists as Gson reads it; here the sponsor is a plain string rather
 * than the nested SponsorDto that the details response carries.
 */
package clinicalstudy;

import com.google.gson.annotations.SerializedName;

/**
 * One study of the GET /api/ClinicalStudies lists. Status values are the API's keys
 * ("RecruitingParticipants", "Eligible", ...).
 */
public final class StudyItem {
    /**
     * Either the studyId key or the alternate id key fills this field, so both response shapes
     * give an id.
     */
    @SerializedName(value = "studyId", alternate = {"id"})
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("sponsor")
    private String sponsor;
    @SerializedName("studyStatus")
    private String studyStatus;
    @SerializedName("participationStatus")
    private String participationStatus;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSponsor() {
        return sponsor;
    }

    public String getStudyStatus() {
        return studyStatus;
    }

    public String getParticipationStatus() {
        return participationStatus;
    }
}
