/*
 * Turns a Slot into a RecordLink made of its id, title, a partial date from
 * DateUtils2.toSearchTerm with a DateMapper, and notes joined by NoteMapper; reverse returns null.
 */
package app.mapper3;

import app.dates.DateUtils2;
import app.model.PartialDate;
import app.model.RecordLink;
import records.Slot;

public class SlotMapper extends Mapper<Slot, RecordLink> {

    private DateMapper statusMapper = new DateMapper();
    private NoteMapper noteMapper = new NoteMapper();

    @Override
    public RecordLink map(Slot slot) {
        PartialDate date;
        // Unlike ReferenceMapper, the date is passed to toSearchTerm without a null check of its
        // own.
        date = DateUtils2.toSearchTerm(statusMapper, slot.getDate());
        return new RecordLink(
                slot.getId(),
                slot.getTitle(),
                date,
                noteMapper.joinNotes(slot.getNotes()));
    }

    @Override
    public Slot reverse(RecordLink link) {
        return null;
    }

}
