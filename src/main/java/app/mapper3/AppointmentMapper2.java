/*
 * Builds a SearchCriteria from one slot attendee. The date and clinician fixed at construction are
 * combined with the attendee's languages, its keyword and its slots, and each slot is converted
 * through NameMapper. One instance applies the same date and clinician to every attendee it maps,
 * and reverse mapping is unsupported and returns null.
 */
package app.mapper3;

import app.dto.AppointmentSlot;
import app.model7.Clinician;
import app.model7.SearchCriteria;
import java.util.Date;

/**
 * AppointmentMapper2 class maps SlotAttendee to SearchCriteria.
 * It uses Clinician and NameMapper to perform the mapping.
 */
public class AppointmentMapper2 extends Mapper<AppointmentSlot.SlotAttendee, SearchCriteria> {

    private NameMapper nameMapper;
    private Clinician kind;
    private Date date;

    /**
     * The date and clinician are stored as given and reused unchanged for every result; neither is
     * checked for null.
     */
    public AppointmentMapper2(Date date, Clinician kind) {
        this.nameMapper = new NameMapper();
        this.date = date;
        this.kind = kind;
    }

    @Override
    public SearchCriteria map(AppointmentSlot.SlotAttendee source) {
        // The attendee is not null-checked, so a null source raises a NullPointerException at the
        // first getter.
        return new SearchCriteria.SearchCriteriaBuilder()
                .withDate(date)
                .withClinician(kind)
                .withLanguages(source.getLanguages())
                .withSlots(nameMapper.mapAll(source.getSlots()))
                .withKeyword(source.getKeyword())
                .build();
    }

    @Override
    public AppointmentSlot.SlotAttendee reverse(SearchCriteria target) {
        // Reverse mapping is not supported.
        return null;
    }
}
