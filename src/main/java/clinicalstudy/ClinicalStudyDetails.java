/*
 * Wraps the study-details response: Gson maps its study object into a StudyDto, which is null when
 * the key is absent.
 */
package clinicalstudy;

import com.google.gson.annotations.SerializedName;

/**
 * GET /api/ClinicalStudies/{studyId}.
 */
public final class ClinicalStudyDetails {
    @SerializedName("study")
    private StudyDto study;

    public StudyDto getStudy() {
        return study;
    }
}
