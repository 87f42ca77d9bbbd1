/*
 * Holds prescription items split into practice, patient and disabled groups, plus a nullable
 * enabled flag. The lists are stored by reference as passed, with no checks.
 */
package messages.model;

import java.util.List;

public class MedicationGroups {

  private List<PrescriptionItem> practiceAlerts;
  private List<PrescriptionItem> patientAlerts;
  private List<PrescriptionItem> disabledAlerts;
  private Boolean enabled;

  /**
   * Arguments come patient first, then practice, which differs from the field order, so check the
   * order at each call site.
   */
  public MedicationGroups(List<PrescriptionItem> patientAlerts,
                          List<PrescriptionItem> practiceAlerts,
                          List<PrescriptionItem> disabledAlerts,
                          Boolean enabled) {
    this.patientAlerts = patientAlerts;
    this.practiceAlerts = practiceAlerts;
    this.disabledAlerts = disabledAlerts;
    this.enabled = enabled;
  }

  public Boolean getEnabled() {
    return enabled;
  }

  public List<PrescriptionItem> getPracticeAlerts() {
    return practiceAlerts;
  }

  public List<PrescriptionItem> getPatientAlerts() {
    return patientAlerts;
  }

  public List<PrescriptionItem> getDisabledAlerts() {
    return disabledAlerts;
  }
}
