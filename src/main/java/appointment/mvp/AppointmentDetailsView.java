package appointment.mvp;

import app.contact.PasswordStrength;
import app.schedule.dialog.BaseView;

/**
 * Covers slot, title, empty, loading and error states plus confirmed, rescheduled or cancelled
 * outcomes.
 */
public interface AppointmentDetailsView extends BaseView {

    void showSlot( PasswordStrength eventCollection );

    void showTitle( String eventTitle );

    void showEmpty();

    void showLoading();

    void hideLoading();

    void showDetailsError();

    void showConfirmed();

    void showRescheduled();

    void showCancelled();
}
