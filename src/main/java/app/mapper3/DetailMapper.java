/*
 * Copies a PatientSummary into a PatientRecord through its builder, placing each summary field in
 * a builder slot. The association type is converted into an AccessMode through
 * AccessMode.instance. Reverse mapping is unsupported and returns null.
 */
package app.mapper3;

import app.config.AccessMode;
import app.config.PatientRecord;
import app.profile.PatientSummary;

/**
 * Maps a PatientSummary to a PatientRecord.
 */
public class DetailMapper extends Mapper<PatientSummary, PatientRecord> {

    @Override
    public PatientRecord map(PatientSummary source) {
        // The slots do not share the source names: age goes to count, forename to reference,
        // patient id to name, title to source, surname to code and practice code to note. A null
        // summary fails on the first getter.
        return new PatientRecord.PatientRecordBuilder()
                .setCount(source.getAge())
                .setReference(source.getForename())
                .setName(source.getPatientId())
                .setSource(source.getTitle())
                .setCode(source.getSurname())
                .setStatus(AccessMode.instance(source.getAssociationType()))
                .setNote(source.getPracticeCode())
                .build();
    }

    @Override
    public PatientSummary reverse(PatientRecord target) {
        // Reverse mapping is not supported.
        return null;
    }
}
