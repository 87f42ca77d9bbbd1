package app.mapper3;

import app.dates.DateUtils2;
import app.model.PartialDate;
import app.model.RecordStatus;
import app.model.StatusEntry;
import healthrecord.Problem;

/**
 * A RecordMapper that extends the Mapper class.
 * It maps a Problem object to a StatusEntry object.
 * It uses DateMapper and NoteMapper for date and notes mapping respectively.
 */
public class RecordMapper extends Mapper<Problem, StatusEntry> {
    /**
     * Applied as the status of every entry this instance produces.
     */
    private RecordStatus settings;
    private DateMapper dateMapper;
    private NoteMapper noteMapper;

    public RecordMapper(RecordStatus settings) {
        this.settings = settings;
        this.dateMapper = new DateMapper();
        this.noteMapper = new NoteMapper();
    }

    @Override
    public StatusEntry map(Problem source) {
        // source must not be null. Its associated texts are joined one per line into the
        // description.
        PartialDate date = DateUtils2.toSearchTerm(dateMapper, source.getDate());
        return new StatusEntry.Builder()
                .setCode(source.getDescription())
                .setDate(date)
                .setStatus(settings)
                .setDescription(noteMapper.joinNotes(source.getAssociatedText()))
                .build();
    }

    @Override
    public Problem reverse(StatusEntry target) {
        // Reverse mapping is not supported.
        return null;
    }
}
