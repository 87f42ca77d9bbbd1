package app.presenter5;

import app.booking3.VaccinationRecord;
import app.config.UserAccount;
import app.http2.ApiException;
import app.belvelix.ExportDownloader;
import app.belvelix.PostExportUseCase;
import app.belvelix.SelectedRecordsUpdater;
import app.belvelix.VaccinationsUseCase;
import app.mapper3.DownloadUrlMapper;
import app.mapping4.DataMapper;
import app.model.PatientRecord;
import app.settings2.CommunicationPreferencesUseCase;
import app.repo.CacheManager;
import app.rx.RxSchedulers;
import app.study.presenter.DateFilteredPresenter;
import com.rennevo.network.UserSessionApiService;
import java.io.File;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;
import retrofit2.Response;

/**
 * Loads vaccination data when the account allows it, and exports a single record into a file.
 */
public abstract class DocumentPresenter<T> extends DateFilteredPresenter<T, DocumentView<T>> {

    private final PostExportUseCase fetchService;
    private final SelectedRecordsUpdater submitService;
    private final DownloadUrlMapper resultMapper;
    private final ExportDownloader fileService;
    private VaccinationsUseCase profileService;
    private DataMapper dataMapper;
    private CommunicationPreferencesUseCase listService;

    /**
     * Reacts to downloading the exported document.
     *
     * @param result The downloaded file
     */
    private void onUploadSuccess(final File result) throws Throwable {

        // Hides the progress that upload shows before the chain starts.
        getView().hideProgress();
        getView().showUploaded(result);
    }

    /**
     * Reacts to the error during the document export.
     * Hides the progress and passes the error to the default handler.
     *
     * @param result The error
     */
    private void onUploadError(final Throwable result) throws Throwable {

        // Hides progress before the shared error handler runs, so the indicator never stays on
        // after a failed export.
        getView().hideProgress();
        super.handleError(result);
    }

    /**
     * Shows the mapped vaccination record.
     *
     * @param result The mapped record
     */
    private void onSubmitSuccess(final VaccinationRecord result) throws Throwable {

        getView().showResult(result);
        getView().hideLoading();
    }

    /**
     * Reacts to the error received while loading the vaccination data.
     * A Forbidden response is shown differently from other errors.
     *
     * @param result The error
     */
    private void onSubmitError(final Throwable result) throws Throwable {

        // Loading is hidden first on every error path, and a 403 then shows loading again.
        getView().hideLoading();

        // Forbidden responses get their own state
        if (result instanceof ApiException) {
            final ApiException exception = (ApiException) result;
            final Response<?> response = exception.getResponse();
            if (response != null && response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                getView().showLoading();
            } else {
                getView().showError();
            }
        } else {
            getView().showError();
        }
    }

    private VaccinationRecord mapResult(final PatientRecord result) throws Throwable {
        return dataMapper.map(result);
    }

    private void handleResult(final UserAccount state) throws Throwable {

        // Accounts with proxy access, or whose appointment is disabled, get no vaccination load
        // and no loading state.
        if (state.hasProxyAccess() || !state.getAppointment().isEmergency())
            return;

        getView().showLoading();
        getView().showSaving();
        // Results go through dataMapper before reaching the view; mapping failures end in
        // onSubmitError.
        getDisposables().add(profileService.fetch(null)
                .map(this::mapResult)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onSubmitSuccess, this::onSubmitError));
    }

    private static void ignoreError(final Throwable result) throws Throwable {

        // Errors while loading the account are ignored
    }

    /**
     * Every use case shares the same API service and cache manager.
     */
    public DocumentPresenter(final UserSessionApiService apiService, final CacheManager cacheManager) {

        this.fetchService = new PostExportUseCase(apiService, cacheManager);
        this.submitService = new SelectedRecordsUpdater(apiService, cacheManager);
        this.resultMapper = new DownloadUrlMapper();
        this.fileService = new ExportDownloader(apiService, cacheManager);
        this.profileService = new VaccinationsUseCase(apiService, cacheManager);
        this.dataMapper = new DataMapper();
        this.listService = new CommunicationPreferencesUseCase(apiService, cacheManager);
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

        // Each call exports exactly one record id.
        List<Integer> list = Collections.singletonList(record);
        getView().showProgress();
        // Both the success and the error path hide the progress shown above.
        getDisposables().add(submitService.execute(list)
                        .andThen(fetchService.execute(null))
                        .map(resultMapper::map)
                        .flatMap(step -> uploadFile(path, step))
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(this::onUploadSuccess, this::onUploadError));
    }

    /**
     * Loads the user account and, when allowed, the vaccination data.
     */
    public void load() {
        // Failures loading the account are dropped, so the view keeps its current state and shows
        // no error.
        getDisposables().add(listService.execute(null)
                .subscribe(this::handleResult, DocumentPresenter::ignoreError));
    }
}
