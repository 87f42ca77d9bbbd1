/*
 * Result kinds, each carrying the description string returned by getDescription.
 */
package messages.model;

public enum ResultCode {
  SUCCESS("Success"),
  CLOSE("Close"),
  UNKNOWN("Unknown");

  private final String description;

  private ResultCode(String description) {
    this.description = description;
  }

  public final String getDescription() {
    return this.description;
  }
}
