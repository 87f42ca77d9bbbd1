/*
 * Builds a Consultation from a ConsultationRequest, copying tags, note, flag and title, parsing
 * the date with DateMapper and taking the urgency from the subclass through getUrgency. Each call
 * assigns a fresh random UUID as the id, so mapping the same request twice gives two consultations
 * with different ids. Reverse returns null.
 */
package app.mapper3;

import app.model.Consultation;
import app.model.Urgency;
import java.util.UUID;
import medicalrecord.ConsultationRequest;

public abstract class RequestMapper extends Mapper<ConsultationRequest, Consultation> {

    private DateMapper dateMapper;

    public RequestMapper() {
        this.dateMapper = new DateMapper();
    }

    @Override
    public Consultation map(ConsultationRequest source) {
        return new Consultation.Builder()
                .setId(UUID.randomUUID().toString())
                .setTags(source.getTags())
                .setNote(source.getNote())
                .setFlagged(source.isFlagged())
                .setDate(dateMapper.map(source.getDate()))
                .setTitle(source.getTitle())
                .setUrgency(getUrgency())
                .build();
    }

    @Override
    public ConsultationRequest reverse(Consultation target) {
        // This mapper does not support reverse mapping
        return null;
    }

    /**
     * Called once per mapped request; every consultation built by one subclass gets the urgency it
     * returns.
     */
    public abstract Urgency getUrgency();
}
