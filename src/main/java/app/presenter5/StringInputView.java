package app.presenter5;

import app.schedule.dialog.BaseView;

/**
 * View that shows a text message, or the share that a request made.
 */
public interface StringInputView extends BaseView {
    void showMessage(String message);

    void showProgress();

    void hideProgress();

    /**
     * Shows the details of the share with the given id.
     */
    void showShareDetails(String shareId);
}
