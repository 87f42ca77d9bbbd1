package app.pharmacy.model;

/**
 * Marks a prescription request that was sent but not yet seen in the requests list; the list
 * clears these when it reloads.
 */
public class PendingFlag {
    private final String requestId;
    private final boolean pending;

    public PendingFlag(String requestId, boolean pending) {
        this.requestId = requestId;
        this.pending = pending;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isPending() {
        return pending;
    }
}
