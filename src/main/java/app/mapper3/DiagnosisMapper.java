/*
 * Splits clinical studies into relevant and irrelevant StudyGroups, copying each StudyItem into a
 * ResearchStudy with empty strings for missing text; reverse throws IllegalStateException.
 */
package app.mapper3;

import app.research3.ResearchStudy;
import app.research3.StudyGroups;
import clinicalstudy.ClinicalStudies;
import clinicalstudy.StudyItem;

import java.util.ArrayList;
import java.util.List;

public final class DiagnosisMapper extends Mapper<ClinicalStudies, StudyGroups> {

    /**
     * Returns a fresh list in source order, empty for a null source. Each of the five fields (id,
     * title, sponsor, study status, participation status) defaults to "", so ResearchStudy gets no
     * null strings from here. A null element throws NullPointerException.
     */
    private final List<ResearchStudy> toItems(List<StudyItem> items) {
        String id;
        String title;
        String sponsor;
        String studyStatus;
        String participationStatus;
        List<ResearchStudy> studies;
        ResearchStudy study;
        studies = new ArrayList<>();
        if (items != null) {
            for (StudyItem item : items) {
                id = item.getId();
                if (id == null) {
                    id = "";
                }
                title = item.getTitle();
                if (title == null) {
                    title = "";
                }
                sponsor = item.getSponsor();
                if (sponsor == null) {
                    sponsor = "";
                }
                studyStatus = item.getStudyStatus();
                if (studyStatus == null) {
                    studyStatus = "";
                }
                participationStatus = item.getParticipationStatus();
                if (participationStatus == null) {
                    participationStatus = "";
                }
                study = new ResearchStudy(id, title, sponsor, studyStatus, participationStatus);
                studies.add(study);
            }
        }
        return studies;
    }

    @Override
    public StudyGroups map(ClinicalStudies studies) {
        StudyGroups groups;
        // Relevant studies go first and irrelevant second, matching the StudyGroups constructor
        // order. Null input gives two empty lists.
        groups = new StudyGroups(
                toItems(studies != null ? studies.getRelevantStudies() : null),
                toItems(studies != null ? studies.getIrrelevantStudies() : null));
        return groups;
    }

    @Override
    public ClinicalStudies reverse(StudyGroups groups) {
        throw new IllegalStateException("not implemented");
    }

}
