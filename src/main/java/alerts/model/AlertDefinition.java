/*
 * Gson model pairing a function type with an alert type; only the function type has a getter.
 */
package alerts.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model for alert definitions
 */
public class AlertDefinition {

  @SerializedName("functionType")
  private int functionType;

  @SerializedName("alertType")
  private int alertType;

  public int getFunctionType() { return functionType; }
}
