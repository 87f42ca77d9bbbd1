package app.token;

/**
 * Bus event: open or refresh the prescription request with this id (from a widget or a link).
 */
public class PharmacyEvent {

    private final String requestId;

    public PharmacyEvent(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
