/*
 * A labelled integer range with a selected flag. The range is fixed by the constructor, while
 * selection starts false and changes through setSelected.
 */
package app.model;

public class FilterOption {

  private String label;
  private int minValue;
  private int maxValue;
  private boolean selected;

  public FilterOption(String label, int minValue, int maxValue) {
    this.label = label;
    this.minValue = minValue;
    this.maxValue = maxValue;
  }

  public int getMinValue() {
    return minValue;
  }

  public String getLabel() {
    return label;
  }

  public int getMaxValue() {
    return maxValue;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
