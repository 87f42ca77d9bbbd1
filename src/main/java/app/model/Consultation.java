/*
 * Holds a consultation's title, date, note, urgency, tags, id and flag. These are filled in
 * through a Builder that writes straight into one Consultation created when the builder is made.
 */
package app.model;

import java.util.Date;
import java.util.List;

public class Consultation {

  private String id;
  private String title;
  private boolean flagged;
  private Date date;
  private String note;
  private List<String> tags;
  private Urgency urgency;

  public String getNote() {
    return note;
  }

  public Date getDate() {
    return date;
  }

  public String getTitle() {
    return title;
  }

  public Urgency getUrgency() {
    return urgency;
  }

  public static class Builder {
    private Consultation consultation;

    /**
     * The instance is created here, so every setter call mutates the object that build will
     * return.
     */
    public Builder() {
      consultation = new Consultation();
    }

    /**
     * Returns the same instance on every call; setters used after build still change consultations
     * already handed out.
     */
    public Consultation build() {
      return consultation;
    }

    public Builder setTags(List<String> tags) {
      this.consultation.tags = tags;
      return this;
    }

    public Builder setNote(String note) {
      this.consultation.note = note;
      return this;
    }

    public Builder setId(String id) {
      this.consultation.id = id;
      return this;
    }

    public Builder setFlagged(boolean flagged) {
      this.consultation.flagged = flagged;
      return this;
    }

    public Builder setDate(Date date) {
      this.consultation.date = date;
      return this;
    }

    public Builder setTitle(String title) {
      this.consultation.title = title;
      return this;
    }

    public Builder setUrgency(Urgency urgency) {
      this.consultation.urgency = urgency;
      return this;
    }
  }
}
