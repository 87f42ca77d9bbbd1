/*
 * View contract for a notes screen whose data is a SearchCriteria of charting datasets; it adds
 * shown, empty and hidden states and a message.
 */
package app.presenter5;

import app.booking3.SearchCriteria;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import app.schedule.dialog.DataView;

public interface NoteView extends DataView<SearchCriteria<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> {
    void showNotes();

    void showEmptyNotes();

    void hideNotes();

    void showMessage(String message);
}
