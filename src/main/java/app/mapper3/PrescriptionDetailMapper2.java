package app.mapper3;

import app.dates.DateUtils2;
import app.model.ClinicalReport;
import app.model.PartialDate;
import medicalrecord.ReportRecord;

/**
 * PrescriptionDetailMapper2 class maps a ReportRecord to a ClinicalReport.
 * It uses DateMapper and NoteMapper for mapping the date and footer respectively.
 */
public class PrescriptionDetailMapper2 extends Mapper<ReportRecord, ClinicalReport> {
    private NoteMapper noteMapper;

    public PrescriptionDetailMapper2() {
        noteMapper = new NoteMapper();
    }

    @Override
    public ClinicalReport map(ReportRecord source) {
        // A new DateMapper is made on every call. source must not be null; the footer is "" when
        // there are no notes, otherwise the notes joined one per line.
        DateMapper dateMapper = new DateMapper();
        PartialDate date = DateUtils2.toSearchTerm(dateMapper, source.getEffectiveDate());
        return ClinicalReport.newBuilder()
                .setSubtitle(source.getName())
                .setTitle(source.getTitle())
                .setDate(date)
                .setFooter(noteMapper.joinNotes(source.getNotes()))
                .build();
    }

    @Override
    public ReportRecord reverse(ClinicalReport target) {
        // Reverse mapping is not supported.
        return null;
    }
}
