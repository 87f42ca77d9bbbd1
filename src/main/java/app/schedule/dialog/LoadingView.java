package app.schedule.dialog;

/**
 * A view with a loading state that presenters switch on and off around their requests.
 */
public interface LoadingView {

    void showLoading();

    void hideLoading();
}
