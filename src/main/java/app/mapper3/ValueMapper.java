/*
 * Maps a RecordValue to a RecordItem, copying the value and parsing the date string through the
 * DateMapper created in the constructor. A null record fails, while a null date becomes a null
 * date. Reverse mapping returns null.
 */
package app.mapper3;

import app.model.RecordItem;
import medicalrecord.RecordValue;

public class ValueMapper extends Mapper<RecordValue, RecordItem> {
    private DateMapper dateMapper;

    public ValueMapper() {
        this.dateMapper = new DateMapper();
    }

    @Override
    public RecordItem map(RecordValue source) {
        return new RecordItem.Builder()
                .setValue(source.getValue())
                .setDate(dateMapper.map(source.getDate()))
                .build();
    }

    @Override
    public RecordValue reverse(RecordItem target) {
        // Reverse mapping is not supported in this class
        return null;
    }
}
