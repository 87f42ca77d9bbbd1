/*
 * One patient's summary as Gson reads it from JSON, for example as an entry in SessionInfo's
 * patient list. It has only getters.
 */
package app.profile;

import com.google.gson.annotations.SerializedName;

public class PatientSummary {
  @SerializedName("patientId")
  private String patientId;
  /**
   * Kept as a raw int with no mapping to named values. Like age, it reads as 0 when its key is
   * absent.
   */
  @SerializedName("associationType")
  private int associationType;
  @SerializedName("title")
  private String title;
  @SerializedName("forename")
  private String forename;
  @SerializedName("surname")
  private String surname;
  @SerializedName("practiceCode")
  private String practiceCode;
  @SerializedName("age")
  private int age;

  public PatientSummary() {
  }

  public String getPatientId() {
    return patientId;
  }

  public int getAssociationType() {
    return associationType;
  }

  public String getPracticeCode() {
    return practiceCode;
  }

  public String getForename() {
    return forename;
  }

  public String getSurname() {
    return surname;
  }

  public String getTitle() {
    return title;
  }

  public int getAge() {
    return age;
  }
}
