package app.mapper3;

import app.model.DocumentRecord;
import healthrecord.SharedRecordHistory;

/**
 * DetailsMapper class extends Mapper and overrides map method.
 * It maps a SharedRecordHistory object to a DocumentRecord object.
 */
public class DetailsMapper extends Mapper<SharedRecordHistory, DocumentRecord> {

    private DateMapper dateMapper;
    private ValueMapper valueMapper;

    public DetailsMapper() {
        super();
        this.dateMapper = new DateMapper();
        this.valueMapper = new ValueMapper();
    }

    /**
     * source must not be null. A null date stays null and one not matching the DateMapper pattern
     * throws RuntimeException; each item goes through ValueMapper, which also needs non-null
     * items.
     */
    @Override
    public DocumentRecord map(SharedRecordHistory source) {
        return new DocumentRecord.Builder()
                .setSubtitle(source.getSubtitle())
                .setSource(source.getSource())
                .setDate(dateMapper.map(source.getDate()))
                .setId(source.getId())
                .setFlagged(source.isFlagged())
                .setArchived(source.isArchived())
                .setTitle(source.getTitle())
                .setItems(valueMapper.mapAll(source.getItems()))
                .build();
    }

    @Override
    public SharedRecordHistory reverse(DocumentRecord target) {
        // This mapper does not support reverse mapping.
        return null;
    }
}
