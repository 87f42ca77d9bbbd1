package app.view.booking;

import app.imagerow.PromoCard;
import app.schedule.dialog.DataView;

import java.util.List;

/**
 * Lists arrive as PromoCard items through DataView, and showNoSlots is a separate state.
 */
public interface SummaryView extends DataView<List<? extends PromoCard>> {
    void showNoSlots();

    void showLoading();

    void hideLoading();

    /**
     * The walkthrough's pages, in the order the server gives them.
     */
    default void showPromoCards(List<? extends PromoCard> cards) {
        showItems(cards);
    }

    /**
     * The walkthrough is over: finished, skipped, or it could not be loaded.
     */
    void finishFlow();
}
