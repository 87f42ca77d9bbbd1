/*
 * Holds the details of one medical record: id, summary, partial date, author, flagged state and a
 * list of attachment pairs. All values come from a Builder that writes into a single instance
 * created in its constructor; the built object has only getters.
 */
package app.model;

import java.util.List;

public class MedicalRecordDetail {

  private String id;
  private String summary;
  private PartialDate date;
  private String author;
  private boolean flagged;
  private List<Pair> attachments;

  public String getSummary() {
    return summary;
  }

  public PartialDate getDate() {
    return date;
  }

  /**
   * Returns the list passed to setAttachments, not a copy.
   */
  public List<Pair> getAttachments() {
    return attachments;
  }

  public String getId() {
    return id;
  }

  public String getAuthor() {
    return author;
  }

  public boolean isFlagged() {
    return flagged;
  }

  public static final class Builder {
    private MedicalRecordDetail medicalRecordDetail;

    public Builder() {
      medicalRecordDetail = new MedicalRecordDetail();
    }

    /**
     * Returns the builder's own instance, so each call gives the same object and later setter
     * calls still change it.
     */
    public MedicalRecordDetail build() {
      return medicalRecordDetail;
    }

    public Builder setSummary(String summary) {
      medicalRecordDetail.summary = summary;
      return this;
    }

    public Builder setDate(PartialDate date) {
      medicalRecordDetail.date = date;
      return this;
    }

    public Builder setAttachments(List<Pair> attachments) {
      medicalRecordDetail.attachments = attachments;
      return this;
    }

    public Builder setFlagged(boolean flagged) {
      medicalRecordDetail.flagged = flagged;
      return this;
    }

    public Builder setId(String id) {
      medicalRecordDetail.id = id;
      return this;
    }

    public Builder setAuthor(String author) {
      medicalRecordDetail.author = author;
      return this;
    }
  }
}
