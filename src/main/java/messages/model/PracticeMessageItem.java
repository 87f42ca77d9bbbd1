/*
 * List row showing a message from a named practice, reported as PRACTICE_MESSAGE.
 */
package messages.model;

public class PracticeMessageItem implements ListItem {
  private String practiceName;
  private String message;

  /**
   * Two items are equal when both the message and the practice name match, with null matching
   * null. The exact class is compared, so a subclass instance is never equal to this class.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    PracticeMessageItem that = (PracticeMessageItem) o;

    if (message != null ? !message.equals(that.message) : that.message != null) {
      return false;
    }
    return practiceName != null ? practiceName.equals(that.practiceName) : that.practiceName == null;
  }

  public PracticeMessageItem(String practiceName, String message) {
    this.practiceName = practiceName;
    this.message = message;
  }

  @Override
  public ItemType getItemType() {
    return ItemType.PRACTICE_MESSAGE;
  }

  public String getMessage() {
    return message;
  }

  public String getPracticeName() {
    return practiceName;
  }

  /**
   * Hashes only practiceName, which stays consistent with equals because equal items always share
   * that name.
   */
  @Override
  public int hashCode() {
    return practiceName != null ? practiceName.hashCode() : 0;
  }
}
