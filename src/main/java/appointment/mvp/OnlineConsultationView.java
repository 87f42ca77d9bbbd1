/*
 * View for an online consultation that moves through waiting, connected and ended states and can
 * show a selected address.
 */
package appointment.mvp;

import app.model6.PostalAddress;
import app.schedule.dialog.ErrorView;
import app.schedule.dialog.LoadingView;

public interface OnlineConsultationView extends LoadingView, ErrorView {

    void showSelectedItem( PostalAddress address );

    void showError( String message );

    void showWaiting();

    void showConnected();

    void showEnded();

    void showProgress();

    void hideProgress();

    void showErrorMessage(String error);

    /**
     * Both loading defaults forward to the progress methods, so implementers write only
     * showProgress and hideProgress.
     */
    @Override
    default void showLoading() {
        showProgress();
    }

    @Override
    default void hideLoading() {
        hideProgress();
    }
}
