/*
 * Lists the features a menu can offer. Each one is tied to a string resource for its label and a
 * drawable resource for its icon, both from the app's generated R class.
 */
package app.menu;

import uk.co.patient.rennevo.R;

public enum MenuFeature {
  MEDICATION_REMINDERS(R.string.text_medication_reminders, R.drawable.ic_medication_reminders_menu),
  MEDICAL_RECORDS(R.string.text_medical_records_option, R.drawable.ic_feature_medical_records),
  HEALTH_RECORDS(R.string.text_health_records_option, R.drawable.ic_feature_phr),
  MESSAGES(R.string.text_messages_option, R.drawable.ic_feature_messages),
  /**
   * Uses the same drawable as MEDICAL_RECORDS, so both entries show the same icon.
   */
  GP_SHARED_RECORD_HISTORY(R.string.text_gp_shared_record_history_option,R.drawable.ic_feature_medical_records),
  TRIAGE(R.string.text_triage,R.drawable.ic_feature_triage),
  APPOINTMENTS(R.string.text_your_appointments,R.drawable.ic_feature_appointments),
  CLINICAL_RESEARCH_STUDIES(R.string.text_clinical_research,R.drawable.ic_menu_clinical_research_studies);

  private int humanReadableResourceId;
  private int icon;

  private MenuFeature(int humanReadableResourceId, int icon) {
    this.humanReadableResourceId = humanReadableResourceId;
    this.icon = icon;
  }

  /**
   * Returns a resource id, not text; resolve it through the Android resources to get the label.
   */
  public int getHumanReadableResourceId() {
    return humanReadableResourceId;
  }

  public int getIcon() {
    return icon;
  }

}
