package appointment.mvp;

import app.schedule.dialog.ErrorView;
import app.schedule.dialog.LoadingView;

/**
 * Loading view that adds only a consultation finished state.
 */
public interface ConsultationView extends LoadingView, ErrorView {

    void showConsultationFinished();

    void showProgress();

    void showErrorMessage(String error);

    @Override
    default void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    default void showLoading() {
        showProgress();
    }

    /**
     * The screen moves on to the next step when the update is done, so there is no progress to
     * take down.
     */
    @Override
    default void hideLoading() {
    }

}
