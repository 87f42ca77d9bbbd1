/*
 * Summary of a prescription group: flags, a label, counts and the medication requests. getStatus
 * uses these to choose which empty-state text to show.
 */
package messages.model;

import java.util.List;

public class PrescriptionSummary {
  private final Boolean repeatable;
  /**
   * Stored but never read in this class; it has no getter.
   */
  private final Boolean suspended;
  private final List<PrescriptionRequest> medications;
  private final Boolean completed;
  private final Boolean archived;
  private final String label;
  private final Integer totalCount;
  private final Integer remainingCount;

  public PrescriptionSummary(
      Boolean repeatable,
      Boolean suspended,
      List<PrescriptionRequest> medications,
      Boolean completed,
      Boolean archived,
      String label,
      Integer totalCount,
      Integer remainingCount) {
    this.repeatable = repeatable;
    this.suspended = suspended;
    this.medications = medications;
    this.completed = completed;
    this.archived = archived;
    this.label = label;
    this.totalCount = totalCount;
    this.remainingCount = remainingCount;
  }

  public final Boolean getRepeatable() {
    return this.repeatable;
  }

  public final Boolean getCompleted() {
    return this.completed;
  }

  public final Boolean getArchived() {
    return this.archived;
  }

  public final String getLabel() {
    return this.label;
  }

  public final List<PrescriptionRequest> getMedications() {
    return this.medications;
  }

  public final Integer getTotalCount() {
    return this.totalCount;
  }

  public final Integer getRemainingCount() {
    return this.remainingCount;
  }

  /**
   * A null medication list counts as 0, and so does a null remainingCount; the archived count is
   * list size minus remaining, and totalCount is not used. Example: 3 medications with remaining
   * null give archived 3 and NoActiveWithArchivedState. 3 medications with remaining 3 give
   * archived 0 and NoActiveNoArchivedState. An empty or null list gives the fallback state
   * whatever the counts.
   */
  public OrderEmptyStateText getStatus() {
    int totalMedications = this.medications != null ? this.medications.size() : 0;
    int remainingCount = this.remainingCount != null ? this.remainingCount : 0;
    int archivedCount = totalMedications - remainingCount;
    return totalMedications == 0 ? OrderEmptyStateText.NoActiveNoArchivedFallbackState.INSTANCE :
        remainingCount == 0 && archivedCount > 0
            ? OrderEmptyStateText.NoActiveWithArchivedState.INSTANCE :
            OrderEmptyStateText.NoActiveNoArchivedState.INSTANCE;
  }
}
