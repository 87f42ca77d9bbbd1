/*
 * View contract for booking messages with loading, content and empty states and a details screen;
 * the four default methods are no-ops unless overridden.
 */
package presenters;

import app.booking.messages.BookingMessage;
import app.schedule.dialog.DataView;

public interface ReferralsView extends DataView<BookingMessage> {

    void showLoading();

    void hideLoading();

    void showContent();

    void showEmpty();

    void showReferralDetails();
    

    // The home nominated-pharmacy card (NominatedPharmacySectionFragment, driven by
    // app.home.SessionPresenter).

    default void showPharmacy(BookingMessage pharmacy) {}

    default void hideContent() {}

    default void hideError() {}

    default void hideMessage() {}
}
