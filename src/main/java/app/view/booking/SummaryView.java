package app.view.booking;

import app.imagerow.PromoCard;
import app.schedule.dialog.DataView;

import java.util.List;

/**
 * Lists arrive as PromoCard items through DataView, and showNoSlots is a separate state.
 */
public interface SummaryView extends DataView<List<? extends PromoCard>> {
    void showNoSlots();
}
