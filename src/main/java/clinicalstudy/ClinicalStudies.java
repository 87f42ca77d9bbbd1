package clinicalstudy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GET /api/ClinicalStudies: the studies that fit the patient and the others.
 */
public final class ClinicalStudies {
    @SerializedName("relevantStudies")
    private List<StudyItem> relevantStudies;
    @SerializedName("irrelevantStudies")
    private List<StudyItem> irrelevantStudies;

    public List<StudyItem> getRelevantStudies() {
        return relevantStudies;
    }

    public List<StudyItem> getIrrelevantStudies() {
        return irrelevantStudies;
    }
}
