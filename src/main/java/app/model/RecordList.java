/*
 * A titled list of dated entries, with an empty variant.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public class RecordList {

  private List<DatedEntry> entries;
  private String title;

  public RecordList(List<DatedEntry> entries, String title) {
    this.entries = entries;
    this.title = title;
  }

  public List<DatedEntry> getEntries() {
    return entries;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Starts with a fresh, empty, mutable list and a null title, so getEntries is not null for this
   * variant.
   */
  public static class EmptyRecordList extends RecordList {
    public EmptyRecordList() {
      super(new ArrayList<>(), null);
    }
  }

}
