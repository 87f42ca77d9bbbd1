package app.mapper3;

import app.environment.Environment2;
import app.repo.PreferenceKeys;

/**
 * DownloadUrlMapper is a concrete implementation of Mapper<String, String>.
 * It maps the identifier to a download URL.
 * This mapping is not reversible.
 */
public class DownloadUrlMapper extends Mapper<String, String> {
    @Override
    public String map(String source) {
        // The base URL is looked up on every call; the path is appended with no separator, so the
        // base must end with a slash.
        String baseUrl = Environment2.Companion.apiEndpointFor(PreferenceKeys.ENVIRONMENT);
        return baseUrl + "api/Download/export/" + source;
    }

    @Override
    public String reverse(String target) {
        throw new IllegalArgumentException("Operation not supported");
    }
}
