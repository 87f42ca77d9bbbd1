/*
 * View contract for choosing a file: show or hide the picker, show the chosen file, and toggle
 * progress.
 */
package app.presenter5;

import app.schedule.dialog.BaseView;
import java.io.File;

public interface FileSelectView extends BaseView {
    void showPicker();

    void showFile(File file);

    void hidePicker();

    void showProgress();

    void hideProgress();
}
