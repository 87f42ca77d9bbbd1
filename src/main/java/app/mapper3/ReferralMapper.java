/*
 * Converts a RecordEntry into a MedicalRecordDetail, mapping its date through DateUtils2 with a
 * DateMapper and each attachment into a Pair through ReasonMapper; reverse returns null.
 */
package app.mapper3;

import app.dates.DateUtils2;
import app.model.MedicalRecordDetail;
import app.model.PartialDate;
import java.util.UUID;
import records.RecordEntry;

public class ReferralMapper extends Mapper<RecordEntry, MedicalRecordDetail> {

    private DateMapper codeMapper = new DateMapper();

    @Override
    public MedicalRecordDetail map(RecordEntry entry) {
        PartialDate date;
        date = DateUtils2.toSearchTerm(codeMapper, entry.getDate());
        // The id is a new random UUID on every call, so mapping the same entry twice gives two
        // different ids. A null attachment list makes mapAll throw NullPointerException.
        return new MedicalRecordDetail.Builder()
                .setId(UUID.randomUUID().toString())
                .setSummary(entry.getSummary())
                .setAuthor(entry.getAuthor())
                .setAttachments(new ReasonMapper().mapAll(entry.getAttachments()))
                .setDate(date)
                .setFlagged(entry.isFlagged())
                .build();
    }

    @Override
    public RecordEntry reverse(MedicalRecordDetail detail) {
        return null;
    }

}
