/*
 * Pairs a list of filter options with the selected ids and the document record they apply to.
 */
package app.model;

import java.util.List;

public class RecordSelection {

  private List<FilterOption> options;
  private List<Integer> selectedIds;
  private DocumentRecord record;

  public RecordSelection(List<FilterOption> options) {
    this.options = options;
  }

  /**
   * Skips the clear when no ids were set; otherwise it empties the caller's own list, because
   * setSelectedIds keeps the reference rather than a copy.
   */
  public void clearSelection() {
    if (selectedIds != null) {
      selectedIds.clear();
    }
  }

  public List<FilterOption> getOptions() {
    return options;
  }

  public List<Integer> getSelectedIds() {
    return selectedIds;
  }

  public DocumentRecord getRecord() {
    return record;
  }

  public void setSelectedIds(List<Integer> selectedIds) {
    this.selectedIds = selectedIds;
  }

  public void setRecord(DocumentRecord record) {
    this.record = record;
  }
}
