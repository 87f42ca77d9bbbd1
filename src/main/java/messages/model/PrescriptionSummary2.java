/*
 * Holds the requests tab's state, set once through the constructor and only read afterwards.
 * Besides the flags and counts it stores, it answers two questions from the request list: whether
 * any request has an estimated collection time and whether any has an estimated dispatch time,
 * each also counting the partial status.
 */
package messages.model;

import java.util.List;

/**
 * The requests tab's data: the user's prescription requests with the summary the order mapper
 * made of them, and the account and pharmacy flags the list needs.
 */
public class PrescriptionSummary2 {
    private final List<PrescriptionRequest> requests;
    private final boolean carerAccess;
    private final boolean completed;
    private final String label;
    private final boolean suspended;
    private final boolean archived;
    /**
     * Boxed, so either count may be null; unboxing a null into an int would throw.
     */
    private final Integer totalCount;
    private final Integer remainingCount;
    private final OrderEmptyStateText status;
    private final boolean bookingEnabled;
    private final boolean nominated;

    /**
     * Stores each argument as given; the request list is kept by reference, not copied.
     */
    public PrescriptionSummary2(List<PrescriptionRequest> requests, boolean carerAccess, boolean completed,
                                String label, boolean suspended, boolean archived, Integer totalCount,
                                Integer remainingCount, OrderEmptyStateText status, boolean bookingEnabled,
                                boolean nominated) {
        this.requests = requests;
        this.carerAccess = carerAccess;
        this.completed = completed;
        this.label = label;
        this.suspended = suspended;
        this.archived = archived;
        this.totalCount = totalCount;
        this.remainingCount = remainingCount;
        this.status = status;
        this.bookingEnabled = bookingEnabled;
        this.nominated = nominated;
    }

    public List<PrescriptionRequest> getRequests() {
        return requests;
    }

    public boolean isCarerAccess() {
        return carerAccess;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * The orders are still being brought up to date until the summary is complete.
     */
    public boolean isRefreshing() {
        // Derived, not stored: true whenever completed is false.
        return !completed;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public boolean isArchived() {
        return archived;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getRemainingCount() {
        return remainingCount;
    }

    public OrderEmptyStateText getStatus() {
        return status;
    }

    public boolean isBookingEnabled() {
        return bookingEnabled;
    }

    public boolean isNominated() {
        return nominated;
    }

    /**
     * Example: statuses [ESTIMATED_DISPATCH_TIME, ESTIMATED_COLLECTION_TIME_PARTIALLY] make this
     * true, and isDispatchEstimated true as well.
     */
    public boolean isCollectionEstimated() {
        return hasStatus(MedicationOrderStatus.ESTIMATED_COLLECTION_TIME, MedicationOrderStatus.ESTIMATED_COLLECTION_TIME_PARTIALLY);
    }

    public boolean isDispatchEstimated() {
        return hasStatus(MedicationOrderStatus.ESTIMATED_DISPATCH_TIME, MedicationOrderStatus.ESTIMATED_DISPATCH_TIME_PARTIALLY);
    }

    /**
     * Scans requests in order and returns true at the first whose overall status equals full or
     * partial by identity; a null or empty list gives false.
     */
    private boolean hasStatus(MedicationOrderStatus full, MedicationOrderStatus partial) {
        // A null list means there are no requests, so neither estimate applies.
        if (requests == null) return false;
        for (PrescriptionRequest request : requests) {
            if (request.getOverallRequestStatus() == full || request.getOverallRequestStatus() == partial) return true;
        }
        return false;
    }
}
