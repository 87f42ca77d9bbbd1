package app.mapper3;

import app.dates.DateUtils2;
import app.model.ChartSeries;
import medicalrecord.ReportRecord;

/**
 * OrderMapper2 extends the Mapper class.
 * It maps ReportRecord to ChartSeries.
 * It does not support reverse mapping.
 */
public class OrderMapper2 extends Mapper<ReportRecord, ChartSeries> {
    @Override
    public ChartSeries map(ReportRecord source) {
        // source must not be null. New DateMapper and DosageMapper instances are made for every
        // record; a missing marker stays null.
        return ChartSeries.newBuilder()
                .setIdentifier(source.getName())
                .setDate(DateUtils2.toSearchTerm(new DateMapper(), source.getEffectiveDate()))
                .setMarker(new DosageMapper().map(source.getMarker()))
                .setHighlighted(source.isHighlighted())
                .setEstimated(source.isEstimated())
                .setUnit(source.getUnit())
                .setValue(source.getValue())
                .build();
    }

    /**
     * This method is not applicable for this mapper.
     *
     * @param target The ChartSeries object.
     * @return null.
     */
    @Override
    public ReportRecord reverse(ChartSeries target) {
        return null;
    }
}
