/*
 * Downloads a file by id through the inherited API service and writes the response body to a new
 * file in the request's directory. downloadPdf builds a timestamped name, then maps the service's
 * response through downloadToFile. downloadToFile streams the body to disk with writeBody and
 * emits the resulting File.
 */
package app.repository;

import app.articles.MapMarker;
import app.repo.CacheManager;

import com.rennevo.network.GeneralApiService;

import io.reactivex.rxjava3.core.Observable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class PdfDownloader extends MapMarker<Observable<File>, PdfDownloader.DownloadRequest> {
    /**
     * The quoted parts are literal: a leading space, then day-month-year and 24-hour time, then
     * .pdf. With the space DownloadRequest appends to the prefix, a name reads prefix, two spaces,
     * timestamp.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("' 'dd-MM-yyyy HH:mm:ss'.pdf'", Locale.UK);

    private File downloadToFile(DownloadRequest request, String name, Response response) throws Throwable {
        File file = new File(request.directory, name);
        writeBody(file, (ResponseBody) response.body());
        return file;
    }

    public PdfDownloader(GeneralApiService generalApiService, CacheManager cacheManager) {
        super(generalApiService, cacheManager);
    }

    public Observable<File> downloadPdf(DownloadRequest file) {
        // The name is fixed once per call, so subscribing again to the returned Observable writes
        // to the same file name.
        String name = file.namePrefix.concat(dateFormat.format(new Date(System.currentTimeMillis())));
        return service.downloadPdfFile(file.fileId)
                .map(response -> downloadToFile(file, name, response));
    }

    /**
     * Copies the body in 4096-byte chunks until read returns -1, and try-with-resources closes
     * both streams. An IOException is rethrown unchecked, so it reaches the Observable subscriber
     * as an error.
     */
    private void writeBody(File file, ResponseBody body) {
        byte buffer[] = new byte[4096];
        try (OutputStream output = new FileOutputStream(file);
             InputStream input = new BufferedInputStream(body.byteStream(), 8192)) {
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static class DownloadRequest {
        private String namePrefix;
        private File directory;
        private String fileId;

        public DownloadRequest(File directory, String fileId, String namePrefix) {
            this.fileId = fileId;
            this.directory = directory;
            this.namePrefix = namePrefix + " ";
        }
    }
}
