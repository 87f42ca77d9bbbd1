/*
 * Downloads an export file by id and writes the response body into a file in the caller's
 * directory, emitting that File. The file name comes from the current time in a fixed pattern:
 * "Export " followed by day-month-year, a dash, hours, minutes and seconds, then ".pdf". An
 * unsuccessful HTTP response becomes an IOException before any file is opened. A failure while
 * writing surfaces as a RuntimeException in the stream.
 */
package app.belvelix;

import app.repo.CacheManager;

import com.rennevo.network.UserSessionApiService;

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

import app.articles.BaseUseCase;

public class ExportDownloader extends BaseUseCase<Observable<File>, ExportDownloader.ExportRequest> {

    private static final SimpleDateFormat exportNameFormat = new SimpleDateFormat("'Export 'dd-MM-yyyy-HHmmss'.pdf'", Locale.UK);

    public ExportDownloader(UserSessionApiService api, CacheManager cacheManager) {
        super(api, cacheManager);
    }

    public Observable<File> downloadExport(ExportRequest param) {
        // The name is fixed when downloadExport is called, not when the Observable is subscribed,
        // and has one-second resolution.
        String exportFileName = exportNameFormat.format(new Date(System.currentTimeMillis()));
        return api.downloadExportFile(param.fileId)
                .map(response -> saveExportFile(param, exportFileName, response));
    }

    private File saveExportFile(ExportRequest param, String exportFileName, Response response) throws Throwable {
        // Checking the status first means a failed response never creates or truncates a file.
        if (!response.isSuccessful()) {
            throw new IOException("Export download failed with HTTP " + response.code());
        }
        File exportFile = new File(param.directory, exportFileName);
        // The cast is needed because the raw Response type exposes body() as Object.
        writeBody(exportFile, (okhttp3.ResponseBody) response.body());
        return exportFile;
    }

    /**
     * Copies the body in 4096-byte chunks through an 8192-byte buffered stream. Try-with-resources
     * closes both streams, and any IOException is rethrown as a RuntimeException.
     */
    private void writeBody(File destinationFile, ResponseBody body) {
        try (OutputStream output = new FileOutputStream(destinationFile)) {
            byte data[] = new byte[4096];
            int count;
            try (InputStream input = new BufferedInputStream(body.byteStream(), 8192)) {
                // read returns -1 at end of stream, and only count bytes are written because the
                // last chunk is usually shorter than the array.
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Pairs the target directory with the server's file id; the outer class reads both fields
     * directly.
     */
    public static class ExportRequest {

        private String fileId;
        private File directory;

        public ExportRequest(File directory, String fileId) {
            this.fileId = fileId;
            this.directory = directory;
        }
    }
}
