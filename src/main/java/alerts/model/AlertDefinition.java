package alerts.model;

import cc.c_2;

/**
 * Model for alert definitions
 */
public class AlertDefinition {

  /**
   * Annotation keys match the field names; only functionType is readable here.
   */
  @c_2("functionType")
  private int functionType;

  @c_2("alertType")
  private int alertType;

  public int getFunctionType() { return functionType; }
}
