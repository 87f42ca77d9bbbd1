/*
 * Holds a value of any type together with a validity flag, both fixed at construction.
 */
package app.fields;

public class ValueState {
  private Object value;
  private boolean valid;

  public ValueState(Object value, boolean valid) {
    this.value = value;
    this.valid = valid;
  }

  public Object getValue() {
    return value;
  }

  public boolean isValid() {
    return valid;
  }
}
