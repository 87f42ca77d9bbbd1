/*
 * Describes the signed-in session as Gson reads it: the current patient id and the user's own
 * patient id, the user's name, the list of patients reachable in this session, the user type, and
 * flags for acting as self or as proxy.
 */
package app.profile;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SessionInfo {
  @SerializedName("currentPatientId")
  private String currentPatientId;
  /**
   * The flags are stored as sent. They are not derived from the patient list or from userType, so
   * nothing here keeps them consistent with each other.
   */
  @SerializedName("hasSelfPatient")
  private boolean hasSelfPatient;
  @SerializedName("hasProxyPatients")
  private boolean hasProxyPatients;
  @SerializedName("hasSelfPatientOnly")
  private boolean hasSelfPatientOnly;
  @SerializedName("user")
  private PersonName user;
  @SerializedName("patients")
  private List<PatientSummary> patients;
  @SerializedName("userType")
  private UserType userType;
  @SerializedName("selfPatientId")
  private String selfPatientId;
  @SerializedName("userActAsProxy")
  private boolean userActAsProxy;
  @SerializedName("userActAsSelf")
  private boolean userActAsSelf;

  public SessionInfo() {
  }

  public String getCurrentPatientId() {
    return currentPatientId;
  }

  public List<PatientSummary> getPatients() {
    return patients;
  }

  public String getSelfPatientId() {
    return selfPatientId;
  }

  public PersonName getUser() {
    return user;
  }

  public UserType getUserType() {
    return userType;
  }

  public boolean hasProxyPatients() {
    return hasProxyPatients;
  }

  public boolean isUserActAsProxy() {
    return userActAsProxy;
  }

  public boolean isUserActAsSelf() {
    return userActAsSelf;
  }
}
