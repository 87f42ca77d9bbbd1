/*
 * Holds filter options, available ids, a page size and the selected ids. The Builder sets
 * everything except the selection, which starts null and must be supplied afterwards through
 * setSelectedIds.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public class FilterState {

  private List<FilterOption> options;
  private List<Integer> selectedIds;
  private List<Integer> availableIds;
  private int pageSize;

  /**
   * Needs setSelectedIds to have run first; until then selectedIds is null and this call throws
   * NullPointerException.
   */
  public void clearSelection() {
    selectedIds.clear();
  }

  public List<FilterOption> getOptions() {
    return options;
  }

  public List<Integer> getSelectedIds() {
    return selectedIds;
  }

  public void setSelectedIds(List<Integer> selectedIds) {
    // Copies the given list, so clearSelection empties only this copy and leaves the caller's list
    // untouched.
    this.selectedIds = new ArrayList<>(selectedIds);
  }

  public static class Builder {
    private FilterState filterState;

    public Builder() {
      filterState = new FilterState();
    }

    public FilterState build() {
      return filterState;
    }

    public Builder setOptions(List<FilterOption> options) {
      this.filterState.options = options;
      return this;
    }

    public Builder setAvailableIds(List<Integer> availableIds) {
      this.filterState.availableIds = availableIds;
      return this;
    }

    public Builder setPageSize(int pageSize) {
      this.filterState.pageSize = pageSize;
      return this;
    }
  }
}
