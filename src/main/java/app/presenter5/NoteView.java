package app.presenter5;

import app.booking3.SearchCriteria;
import app.notes.body.NoteBody;
import app.notes.content.NoteContent;
import app.schedule.dialog.DataView;

/**
 * View for note search results, with shown, empty and hidden states.
 */
public interface NoteView extends DataView<SearchCriteria<? extends NoteContent<? extends NoteBody>>> {
    void showNotes();

    void showEmptyNotes();

    void hideNotes();
}
