package presenters;

import app.booking.messages.BookingMessage;
import app.schedule.dialog.DataView;

/**
 * Referrals view whose DataView element type is BookingMessage.
 */
public interface ReferralsView extends DataView<BookingMessage> {

    void showLoading();

    void hideLoading();

    void showContent();

    void showEmpty();

    void showReferralDetails();
    
}
