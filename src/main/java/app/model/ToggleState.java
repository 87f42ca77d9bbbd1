/*
 * An on/off value fixed once in the constructor.
 */
package app.model;

public class ToggleState {

  private final boolean on;

  public ToggleState(boolean on) {
    this.on = on;
  }

  public boolean isOn() {
    return on;
  }
}
