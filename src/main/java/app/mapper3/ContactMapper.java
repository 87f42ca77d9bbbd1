/*
 * Builds the StudyInfo for the clinical-studies landing page, converting each session item into a
 * SessionDto and replacing every missing string with an empty one. Reverse throws
 * IllegalStateException.
 */
package app.mapper3;

import app.medication.model.SessionDto;
import app.research3.StudyInfo;
import clinicalstudy.ClinicalStudiesLandingPage;
import clinicalstudy.SessionItem;

import java.util.ArrayList;
import java.util.List;

public final class ContactMapper extends Mapper<ClinicalStudiesLandingPage, StudyInfo> {

    /**
     * Always returns a new list, empty for a null source. Each of the seven session fields
     * defaults to an empty string, so SessionDto gets no null text from here. A null element in
     * the list throws NullPointerException.
     */
    private final List<SessionDto> toPhones(List<SessionItem> src) {
        String sessionId;
        String startTime;
        String endTime;
        String venue;
        String clinician;
        String status;
        String notes;
        SessionDto session;
        List<SessionDto> sessions;
        sessions = new ArrayList<>();
        if (src != null) {
            for (SessionItem item : src) {
                sessionId = item.getSessionId();
                if (sessionId == null) {
                    sessionId = "";
                }
                startTime = item.getStartTime();
                if (startTime == null) {
                    startTime = "";
                }
                endTime = item.getEndTime();
                if (endTime == null) {
                    endTime = "";
                }
                venue = item.getVenue();
                if (venue == null) {
                    venue = "";
                }
                clinician = item.getClinician();
                if (clinician == null) {
                    clinician = "";
                }
                status = item.getStatus();
                if (status == null) {
                    status = "";
                }
                notes = item.getNotes();
                if (notes == null) {
                    notes = "";
                }
                // Positional arguments in this order: id, start, end, venue, clinician, status,
                // notes.
                session = new SessionDto(sessionId, startTime, endTime, venue, clinician, status, notes);
                sessions.add(session);
            }
        }
        return sessions;
    }

    @Override
    public StudyInfo map(ClinicalStudiesLandingPage url) {
        boolean consentGiven;
        String videoUrl;
        String withConsent;
        String withoutConsent;
        String ctaText;
        StudyInfo info;
        // Each assignment inside a condition calls its getter once, then substitutes an empty
        // string for null, e.g. a null video URL becomes "". A null page gives an empty session
        // list, consent false and four empty texts; argument order is sessions, consent, video,
        // description with consent, description without consent, CTA.
        info = new StudyInfo(
                toPhones(url != null ? url.getSessions() : null),
                (consentGiven = url != null ? url.isConsentGiven() : false),
                (videoUrl = url != null ? url.getVideoUrl() : null) != null ? videoUrl : "",
                (withConsent = url != null ? url.getDescriptionWithConsent() : null) != null ? withConsent : "",
                (withoutConsent = url != null ? url.getDescriptionWithoutConsent() : null) != null ? withoutConsent : "",
                (ctaText = url != null ? url.getCtaText() : null) != null ? ctaText : "");
        return info;
    }

    @Override
    public ClinicalStudiesLandingPage reverse(StudyInfo info) {
        throw new IllegalStateException("not implemented");
    }

}
