/*
 * Action kinds, each carrying the string form returned by getType, such as Activate.
 */
package messages.model;

public enum ActionType {
  ACTIVATE("Activate"),
  FIND_OUT_MORE("FindOutMore");

  private final String type;

  private ActionType(String type) {
    this.type = type;
  }

  public final String getType() {
    return this.type;
  }
}
