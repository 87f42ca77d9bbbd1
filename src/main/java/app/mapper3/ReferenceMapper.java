/*
 * Builds an AttachmentRef from an Observation: its id, its original term, a partial date produced
 * by DateUtils2.toSearchTerm with a DateMapper, and the associated text joined by NoteMapper.
 */
package app.mapper3;

import app.dates.DateUtils2;
import app.model.AttachmentRef;
import app.model.PartialDate;
import healthrecord.Observation;

public class ReferenceMapper extends Mapper<Observation, AttachmentRef> {

    private DateMapper noteMapper = new DateMapper();
    private NoteMapper linkMapper = new NoteMapper();

    @Override
    public AttachmentRef map(Observation observation) {
        PartialDate date;
        AttachmentRef ref;
        // The date conversion runs only when an effective date exists; otherwise the reference
        // carries a null date. A null observation throws NullPointerException here.
        date = observation.getEffectiveDate() != null
                ? DateUtils2.toSearchTerm(noteMapper, observation.getEffectiveDate())
                : null;
        ref = new AttachmentRef(
                observation.getObservationId(),
                observation.getOriginalTerm(),
                date,
                linkMapper.joinNotes(observation.getAssociatedText()));
        return ref;
    }

    @Override
    public Observation reverse(AttachmentRef ref) {
        return null;
    }

}
