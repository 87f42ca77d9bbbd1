/*
 * Runs an export-and-download flow for an UploadView. upload marks one record as selected,
 * requests an export, maps the response to a download URL and downloads it into the given file.
 * Progress shows until the file or an error arrives. All four collaborators are built in the
 * constructor from the same API service and cache. setConfirmed switches the view between success
 * and idle states, and subclasses supply loadData.
 */
package app.presenter5;

import app.belvelix.ExportDownloader;
import app.belvelix.PostExportUseCase;
import app.belvelix.SelectedRecordsUpdater;
import app.mapper3.DownloadUrlMapper;
import app.presenter2.ErrorHandlingPresenter;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import com.rennevo.network.UserSessionApiService;
import java.io.File;
import java.util.Collections;
import java.util.List;

public abstract class UploadPresenter extends ErrorHandlingPresenter<UploadView> {

    private final PostExportUseCase fetchService;
    private final SelectedRecordsUpdater submitService;
    private final DownloadUrlMapper resultMapper;
    private final ExportDownloader fileService;

    public UploadPresenter(final UserSessionApiService apiService, final CacheManager cacheManager) {

        this.fetchService = new PostExportUseCase(apiService, cacheManager);
        this.submitService = new SelectedRecordsUpdater(apiService, cacheManager);
        this.resultMapper = new DownloadUrlMapper();
        this.fileService = new ExportDownloader(apiService, cacheManager);
    }

    private void onFileUploaded(final File result) throws Throwable {
        getView().hideProgress();
        getView().showUploadedFile(result);
    }

    /**
     * Calls the parent's handleError directly, skipping the override below, so hideProgress runs
     * once before the default handling.
     */
    private void onUploadError(final Throwable result) throws Throwable {

        getView().hideProgress();
        super.handleError(result);
    }

    public abstract void loadData();

    @Override
    public void handleError(final Throwable result) {
        super.handleError(result);
        getView().hideProgress();
    }

    private io.reactivex.rxjava3.core.ObservableSource<File> uploadFile(final File path, final String url) throws Throwable {
        return fileService.execute(new ExportDownloader.ExportRequest(path, url));
    }

    /**
     * Submits the record for export and downloads the export into the given file.
     *
     * @param record The record to export
     * @param path   The target file
     */
    public void upload(final int record, final File path) {

        // The updater takes a list, so the single id is wrapped; for example, 42 becomes [42].
        List<Integer> list = Collections.singletonList(record);
        getView().showProgress();
        // andThen starts the export request only after the selection update completes, and flatMap
        // downloads from the URL that resultMapper produced.
        getDisposables().add(submitService.execute(list)
                .andThen(fetchService.execute(null))
                .map(resultMapper::map)
                .flatMap(step -> uploadFile(path, step))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onFileUploaded, this::onUploadError));
    }

    /**
     * Hides the progress and shows either the uploading and success states
     * or the idle state.
     *
     * @param state Whether the uploading and success states are shown
     */
    public void setConfirmed(final boolean state) {

        getView().hideProgress();
        // true shows the uploading and success states one after the other; false shows only the
        // idle state.
        if (state) {
            getView().showUploading();
            getView().showSuccess();
        } else {
            getView().showIdle();
        }
    }
}
