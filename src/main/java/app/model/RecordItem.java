/*
 * A dated text value, the element type of a document record's item list, assembled through a
 * Builder that fills one instance and returns it from build.
 */
package app.model;

import java.util.Date;

public class RecordItem {

  private String value;
  private Date date;

  public String getValue() {
    return value;
  }

  public Date getDate() {
    return date;
  }

  public static final class Builder {
    private RecordItem recordItem;

    public Builder() {
      recordItem = new RecordItem();
    }

    public RecordItem build() {
      return recordItem;
    }

    public Builder setValue(String value) {
      recordItem.value = value;
      return this;
    }

    public Builder setDate(Date date) {
      recordItem.date = date;
      return this;
    }
  }
}
