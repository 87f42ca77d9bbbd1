package app.mapping3;

import app.booking.messages.BookingMessage;
import app.logging.ErrorLogger;
import com.rennevo.base.mapper.OpeningHoursMapper;
import java.net.URI;

/**
 * Base for mappers that need the base URL, an enabled flag and host parsing.
 */
public abstract class HostAwareMapper<T, R extends BookingMessage> extends OpeningHoursMapper<T, R> {

    String baseUrl;
    /**
     * Stays false when the single-argument constructor is used.
     */
    boolean enabled;

    /**
     * Extracts the host from the given link.
     * Returns an empty string when the link can't be parsed.
     *
     * @param link The raw link
     */
    String extractHost(final String link) {

        // A null link makes the URI constructor throw, so it also ends in the empty-string return.
        try {
            URI uri = new URI(link);
            // A link that parses but has no host, such as a relative path, gives null here rather
            // than an empty string.
            return uri.getHost();
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }

        return "";
    }

    HostAwareMapper(final String baseUrl) {
        this.baseUrl = baseUrl;
    }

    HostAwareMapper(final String baseUrl, final boolean enabled) {

        this.baseUrl = baseUrl;
        this.enabled = enabled;
    }
}
