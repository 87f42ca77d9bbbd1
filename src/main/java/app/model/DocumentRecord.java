/*
 * Represents a document with an id, date, title, subtitle, source, note, item list and flagged or
 * archived state. A Builder fills one instance directly and build returns it; afterwards only the
 * note and flagged state can change, through setters. Identity rests on the id alone.
 */
package app.model;

import java.util.Date;
import java.util.List;

public class DocumentRecord {

  private String id;
  private Date date;
  private String title;
  private String subtitle;
  private String source;
  private String note;
  private List<RecordItem> items;
  private boolean flagged;
  private boolean archived;

  /**
   * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
   * DocumentRecord, even with the same id.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    DocumentRecord that = (DocumentRecord) o;
    // A null id throws NullPointerException here and in hashCode, so any record that is compared
    // or put in a hash set needs setId.
    return id.equals(that.id);
  }

  @Override public int hashCode() {
    return id.hashCode();
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getSource() {
    return source;
  }

  public Date getDate() {
    return date;
  }

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getNote() {
    return note;
  }

  /**
   * Returns the list given to setItems itself, so callers share it and can modify it.
   */
  public List<RecordItem> getItems() {
    return items;
  }

  public boolean isFlagged() {
    return flagged;
  }

  public boolean isArchived() {
    return archived;
  }

  public void setFlagged(boolean flagged) {
    this.flagged = flagged;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public static final class Builder {
    private DocumentRecord documentRecord;

    public Builder() {
      documentRecord = new DocumentRecord();
    }

    public Builder setSubtitle(String subtitle) {
      documentRecord.subtitle = subtitle;
      return this;
    }

    /**
     * Returns the one instance the builder holds; calling build twice yields the same object.
     */
    public DocumentRecord build() {
      return documentRecord;
    }

    public Builder setSource(String source) {
      documentRecord.source = source;
      return this;
    }

    public Builder setDate(Date date) {
      documentRecord.date = date;
      return this;
    }

    public Builder setId(String id) {
      documentRecord.id = id;
      return this;
    }

    public Builder setFlagged(boolean flagged) {
      documentRecord.flagged = flagged;
      return this;
    }

    public Builder setArchived(boolean archived) {
      documentRecord.archived = archived;
      return this;
    }

    public Builder setTitle(String title) {
      documentRecord.title = title;
      return this;
    }

    public Builder setNote(String note) {
      documentRecord.note = note;
      return this;
    }

    public Builder setItems(List<RecordItem> items) {
      documentRecord.items = items;
      return this;
    }
  }
}
