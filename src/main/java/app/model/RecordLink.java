/*
 * Refers to another record by id, with a title, partial date and type; equality and hashing use
 * only the id.
 */
package app.model;

public class RecordLink {
  private String id;
  private String title;
  private PartialDate date;
  private String type;

  public RecordLink(String id, String title, PartialDate date, String type) {
    this.id = id;
    this.title = title;
    this.date = date;
    this.type = type;
  }

  /**
   * Uses instanceof, so a subclass instance with the same id counts as equal; a null id throws
   * NullPointerException here and in hashCode.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RecordLink)) return false;

    RecordLink that = (RecordLink) o;

    return id.equals(that.id);
  }

  public String getType() {
    return type;
  }

  public String getId() {
    return id;
  }

  public PartialDate getDate() {
    return date;
  }

  public String getTitle() {
    return title;
  }

  @Override public int hashCode() {
    return id.hashCode();
  }
}
