/*
 * View contract for appointment details, covering slot, title, empty, confirmed, rescheduled and
 * cancelled states.
 */
package appointment.mvp;

import app.contact.PasswordStrength;
import app.schedule.dialog.BaseView;

public interface AppointmentDetailsView extends BaseView {

    void showSlot( PasswordStrength eventCollection );

    void showTitle( String eventTitle );

    void showEmpty();

    /**
     * Delegates to the inherited showProgress, so implementers need to supply only hideLoading.
     */
    default void showLoading() {
        showProgress();
    }

    void hideLoading();

    /**
     * A failure without a message of its own: the generic error.
     */
    default void showError() {
        showError((String) null);
    }

    void showDetailsError();

    void showConfirmed();

    void showRescheduled();

    void showCancelled();
}
