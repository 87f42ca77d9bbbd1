/*
 * Turns a Document into an Observation. The effective date goes through DateUtils2.toSearchTerm
 * with a DateMapper to become a PartialDate. The observation's associated texts are joined by
 * NoteMapper into the unit, and its original term becomes the name. Size and availability become
 * the timestamp and the critical flag, and reverse returns null.
 */
package app.mapper3;

import app.dates.DateUtils2;
import app.model.Observation;
import app.model.PartialDate;
import healthrecord.Document;
import healthrecord.ObservationResult;

/**
 * ContainerMapper is used to map a Document object to an Observation object.
 * The reverse mapping returns null.
 */
public class ContainerMapper extends Mapper<Document, Observation> {
    private DateMapper dateMapper;
    private NoteMapper noteMapper;

    /**
     * Both helpers are created once per ContainerMapper and reused for every document it maps.
     */
    public ContainerMapper() {
        this.dateMapper = new DateMapper();
        this.noteMapper = new NoteMapper();
    }

    @Override
    public Observation map(Document source) {
        // The document itself is not null-checked, so a null source fails here with a
        // NullPointerException.
        PartialDate date = DateUtils2.toSearchTerm(dateMapper, source.getEffectiveDate());
        ObservationResult observation = source.getObservation();
        // With no observation, unit and name fall back to "" rather than null. Otherwise each text
        // is mapped by NoteMapper, with a null text becoming "", and the results are joined by
        // line breaks: texts "a" and "b" give "a\nb".
        String unit = observation != null ? noteMapper.joinNotes(observation.getAssociatedText()) : "";
        String name = observation != null ? observation.getOriginalTerm() : "";

        return new Observation.Builder()
                .setDate(date)
                .setId(source.getId())
                .setName(name)
                .setTimestamp(source.getSize())
                .setCritical(source.isAvailable())
                .setUnit(unit)
                .build();
    }

    @Override
    public Document reverse(Observation target) {
        // Reverse mapping is not supported.
        return null;
    }
}
