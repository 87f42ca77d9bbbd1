/*
 * Holds an attachment's url, name, date and MIME type, set once in the constructor with no
 * setters; equality and hashing use only the url.
 */
package app.model;

public class AttachmentRef {
  private String url;
  private String name;
  private PartialDate date;
  private String mimeType;

  public AttachmentRef(String url, String name, PartialDate date, String mimeType) {
    this.url = url;
    this.name = name;
    this.date = date;
    this.mimeType = mimeType;
  }

  /**
   * Two refs with the same url are equal even when name, date or type differ; a null url throws
   * NullPointerException here and in hashCode.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AttachmentRef)) return false;

    AttachmentRef that = (AttachmentRef) o;

    return url.equals(that.url);
  }

  public String getMimeType() {
    return mimeType;
  }

  public String getUrl() {
    return url;
  }

  public String getName() {
    return name;
  }

  public PartialDate getDate() {
    return date;
  }

  @Override public int hashCode() {
    return url.hashCode();
  }
}
