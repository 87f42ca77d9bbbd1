package app.http2;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A backend call that answered with an HTTP error. Carries the response (status code, error body)
 * and the URL that was called.
 */
public class ApiException extends RuntimeException {

    private final transient Response<?> response;
    private final String url;
    private String errorBody;
    private boolean errorBodyRead;

    public ApiException(Response<?> response) {
        this(response, null);
    }

    public ApiException(Response<?> response, Throwable cause) {
        super(messageOf(response), cause);
        this.response = response;
        this.url = response == null ? null : response.raw().request().url().toString();
    }

    /** The error a Retrofit call reported for a non-2xx answer. */
    public ApiException(HttpException error) {
        this(error.response(), error);
    }

    private static String messageOf(Response<?> response) {
        return response == null ? "No response" : "HTTP " + response.code() + " " + response.message();
    }

    public Response<?> getResponse() {
        return response;
    }

    public Response<?> response() {
        return response;
    }

    public String getUrl() {
        return url;
    }

    /** The error body as text, read once; null when there is none. */
    public synchronized String readErrorBody() {
        if (!errorBodyRead) {
            errorBodyRead = true;
            ResponseBody body = response == null ? null : response.errorBody();
            if (body != null) {
                try {
                    errorBody = body.string();
                } catch (IOException e) {
                    errorBody = null;
                }
            }
        }
        return errorBody;
    }

    /** What to tell the user: the error body when the backend sent one, else the status line. */
    public String errorMessages() {
        String body = readErrorBody();
        return body == null || body.trim().isEmpty() ? getMessage() : body;
    }
}
