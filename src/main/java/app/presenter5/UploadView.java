/*
 * View contract for the export-and-download flow: loading, uploading, success and idle states,
 * progress, retry and the downloaded file.
 */
package app.presenter5;

import app.schedule.dialog.BaseView;
import java.io.File;

public interface UploadView extends BaseView {
    void showLoading();

    void showSuccess();

    void onRetry();

    void showUploading();

    void showIdle();

    void showUploadedFile(File result);

    void showProgress();

    void hideProgress();
}
