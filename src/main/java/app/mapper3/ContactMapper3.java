package app.mapper3;

import app.model.DocumentRecord;
import healthrecord.ShareMedicalRecordResponse;

/**
 * Copies only subtitle, note, title and id; every other DocumentRecord field keeps the builder's
 * default. source must not be null.
 */
public class ContactMapper3 extends Mapper<ShareMedicalRecordResponse, DocumentRecord> {
    /**
     * Maps a ShareMedicalRecordResponse object to a DocumentRecord object.
     *
     * @param source The ShareMedicalRecordResponse object to be mapped.
     * @return The mapped DocumentRecord object.
     */
    @Override
    public DocumentRecord map(ShareMedicalRecordResponse source) {
        // The mapping is done by creating a new DocumentRecord object and
        // copying the corresponding fields from the source object.
        return new DocumentRecord.Builder()
                .setSubtitle(source.getSubtitle())
                .setNote(source.getNote())
                .setTitle(source.getTitle())
                .setId(source.getId())
                .build();
    }

    /**
     * This method does not perform any operation and returns null.
     *
     * @param target The DocumentRecord object to be mapped back to a ShareMedicalRecordResponse object.
     * @return null
     */
    @Override
    public ShareMedicalRecordResponse reverse(DocumentRecord target) {
        // Returns null; no response is rebuilt from a record.
        return null;
    }
}
