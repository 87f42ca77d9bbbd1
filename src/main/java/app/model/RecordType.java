/*
 * Enumerates kinds of medical record, each tied to a fixed integer from 1 to 8.
 */
package app.model;

public enum RecordType {
  ALLERGIES(1),
  CONSULTATIONS(2),
  DOCUMENTS(3),
  IMMUNIZATIONS(4),
  MEDICATIONS(5),
  PROBLEMS(6),
  TEST_RESULTS(7),
  GP_SHARED_RECORDS(8);

  private int value;

  RecordType(int value) {
    this.value = value;
  }

  /**
   * Linear search over all constants: 3 gives DOCUMENTS, while a value with no match, such as 0 or
   * 9, throws IllegalArgumentException.
   */
  public static RecordType valueOf(int value) {
    for (RecordType type : values()) {
      if (type.value == value) {
        return type;
      }
    }
    throw new IllegalArgumentException("No such type of medical record");
  }

  public int getValue() {
    return value;
  }
}
