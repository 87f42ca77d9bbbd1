/*
 * Gson model holding three lists of alert definitions: patient-enabled, practice-enabled and
 * practice-disabled. Any list whose key is absent from the JSON stays null, so callers must check
 * before iterating.
 */
package alerts.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class for alert settings
 */
public class AlertSettings {

  @SerializedName("patientEnabledAlerts")
  private List<AlertDefinition> patientEnabledAlerts;

  @SerializedName("practiceEnabledAlerts")
  private List<AlertDefinition> practiceEnabledAlerts;

  @SerializedName("practiceDisabledAlerts")
  private List<AlertDefinition> practiceDisabledAlerts;

  public List<AlertDefinition> getPatientEnabledAlerts() {
    return patientEnabledAlerts;
  }

  public List<AlertDefinition> getPracticeDisabledAlerts() {
    return practiceDisabledAlerts;
  }

  public List<AlertDefinition> getPracticeEnabledAlerts() {
    return practiceEnabledAlerts;
  }

  /**
   * Adds nothing to AlertSettings; it is a separate type with exactly the same fields and getters.
   */
  public static class AlertSettingsDto extends AlertSettings {}
}
