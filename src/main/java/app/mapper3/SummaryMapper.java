package app.mapper3;

import app.model.FilterState;
import healthrecord.ExportRecord;

/**
 * SummaryMapper class maps ExportRecord to FilterState.
 * It extends the Mapper class and implements the map and reverse methods.
 */
public class SummaryMapper extends Mapper<ExportRecord, FilterState> {
    private LabelMapper labelMapper;

    public SummaryMapper() {
        super();
        labelMapper = new LabelMapper();
    }

    /**
     * source must not be null; each available content item is converted by LabelMapper into a
     * filter option.
     */
    @Override
    public FilterState map(ExportRecord source) {
        return new FilterState.Builder()
                .setPageSize(source.getSelectedFormat())
                .setOptions(labelMapper.mapAll(source.getAvailableContent()))
                .setAvailableIds(source.getExportFormats())
                .build();
    }

    @Override
    public ExportRecord reverse(FilterState target) {
        // Throws rather than returning null, unlike several sibling mappers.
        throw new IllegalArgumentException("This mapping is NOT supported");
    }
}
