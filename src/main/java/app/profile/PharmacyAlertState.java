/*
 * Carries one flag, whether the nominated pharmacy alert has been displayed, for Gson to write as
 * JSON under that same key.
 */
package app.profile;

import com.google.gson.annotations.SerializedName;

public class PharmacyAlertState {

  @SerializedName("nominatedPharmacyAlertDisplayed")
  private boolean nominatedPharmacyAlertDisplayed;

  public PharmacyAlertState(boolean nominatedPharmacyAlertDisplayed) {
    this.nominatedPharmacyAlertDisplayed = nominatedPharmacyAlertDisplayed;
  }
}
