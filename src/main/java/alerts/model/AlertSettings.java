package alerts.model;

import cc.c_2;

import java.util.List;

/**
 * Model class for alert settings
 */
public class AlertSettings {

  /**
   * Three alert groups, each under a key equal to its field name.
   */
  @c_2("patientEnabledAlerts")
  private List<AlertDefinition> patientEnabledAlerts;

  @c_2("practiceEnabledAlerts")
  private List<AlertDefinition> practiceEnabledAlerts;

  @c_2("practiceDisabledAlerts")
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
   * Adds no fields or behaviour; instances behave as AlertSettings.
   */
  public static class AlertSettingsDto extends AlertSettings {}
}
