/*
 * The kinds of user account, which Gson maps from the wire values "0" to "5". A value outside that
 * range becomes null.
 */
package app.profile;

import com.google.gson.annotations.SerializedName;

public enum UserType {
  @SerializedName("0")
  DEFAULT,
  @SerializedName("1")
  PROXY_WITHOUT_PATIENTS,
  @SerializedName("2")
  PROXY_WITH_SELF_PATIENT_ONLY,
  @SerializedName("3")
  PROXY_WITHOUT_SELF_PATIENT,
  @SerializedName("4")
  PROXY_WITH_SELF_AND_OTHER_PATIENTS,
  @SerializedName("5")
  UNTETHERED_PATIENT
}
