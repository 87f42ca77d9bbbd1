package app.presenter7;

import app.articles.UseCasesWrapper;
import app.belvelix.ExportDownloader;
import app.belvelix.PostExportUseCase;
import app.mapper3.DownloadUrlMapper;
import app.presenter5.FileSelectPresenter;
import app.rx.RxSchedulers;
import data.store.PatientDataStore;

import java.io.File;

/**
 * Exports the chosen record sections as a PDF: requests the export (PostExportUseCase, which
 * reads the chosen sections), then downloads it into the given folder (ExportDownloader).
 */
public class LocalFileSelectPresenter extends FileSelectPresenter {

    private final PostExportUseCase exportRequest;
    private final ExportDownloader downloader;
    private final DownloadUrlMapper urlMapper;

    public LocalFileSelectPresenter(UseCasesWrapper useCases, PatientDataStore patientDataStore) {
        this.exportRequest = new PostExportUseCase(useCases.getUserSessionApiService(), useCases.getCacheContext());
        this.downloader = new ExportDownloader(useCases.getUserSessionApiService(), useCases.getCacheContext());
        this.urlMapper = new DownloadUrlMapper();
    }

    /**
     * The agree button stays disabled while the export runs, and is enabled again after a failure.
     *
     * @param folder where the downloaded PDF is written
     */
    @Override
    public void pickFile(final File folder) {
        getView().hidePicker();
        getView().showProgress();
        getDisposables().add(exportRequest.execute(null)
                .map(urlMapper::map)
                .flatMap(url -> downloader.downloadExport(new ExportDownloader.ExportRequest(folder, url)))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onDownloaded, this::onError));
    }

    private void onDownloaded(File file) {
        getView().hideProgress();
        getView().showFile(file);
    }

    private void onError(Throwable error) {
        getView().hideProgress();
        getView().showPicker();
        handleError(error);
    }
}
