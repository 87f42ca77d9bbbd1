/*
 * Rows of a mixed list; each implementation reports one ItemType so the list can tell its rows
 * apart.
 */
package messages.model;

public interface ListItem {
  ItemType getItemType();

  enum ItemType {
    SELECT_MEDICATION_HEADER,
    PRACTICE_MESSAGE,
    NO_ACTIVE_MEDICATION,
    VIEW_REPEAT_DISPENSING_HEADER,
    VIEW_ONLY_HEADER,
    PRESCRIPTION,
    MEDS_REMINDER_MESSAGE
  }
}
