package app.presenter5;

import app.schedule.dialog.BaseView;

/**
 * View that only displays a single text message.
 */
public interface StringInputView extends BaseView {
    void showMessage(String message);
}
