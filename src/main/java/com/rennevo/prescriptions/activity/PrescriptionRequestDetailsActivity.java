/*
 * Shows a prescription request's details and its delete step as fragments. Its other navigation
 * keys become intents for the hub, home, pharmacy nomination, AlvoNia and RenriZa activities.
 * FragmentBackNavigator calls createFragment for screens inside this activity and
 * createActivityIntent for screens that leave it. The flow opens on "REQUEST_DETAILS_SCREEN", and
 * back presses go through the shared screen navigator.
 */
package com.rennevo.prescriptions.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.rennevo.base.SessionActivity;
import com.rennevo.renriza.activity.RenriZaActivity;
import com.rennevo.profile.activity.ProfileNominatedPharmacyActivity;
import com.rennevo.alvonia.activity.AlvoNiaActivity;
import com.rennevo.usersession.UserSessionActivity;

import app.prescription2.DeletePrescriptionRequestFragment;
import app.prescription2.PrescriptionRequestDetailsFragment;
import app.ui3.FragmentBackNavigator;

import uk.co.patient.rennevo.R;

public class PrescriptionRequestDetailsActivity extends SessionActivity {

  private ru.terrakok.cicerone.Navigator screenProvider =
      new FragmentBackNavigator(this, getSupportFragmentManager(), R.id.container_fragment) {
    @Override
    protected Fragment createFragment(String screen, Object data) {
      switch (screen) {
        case "REQUEST_DETAILS_SCREEN":
          return PrescriptionRequestDetailsFragment.newInstance();
        case "DELETE_REQUEST_SCREEN":
          // The navigation data is cast to String for the delete screen, so a non-String value
          // fails with ClassCastException.
          return DeletePrescriptionRequestFragment.newInstance((String) data);
        default:
          throw new IllegalArgumentException("Screen doesn't exist: " + screen);
      }
    }

    @Override
    protected Intent createActivityIntent(String screen, Object data) {
      switch (screen) {
        case "HUB_SCREEN":
          return UserSessionActivity.createHomeAppointmentIntent(PrescriptionRequestDetailsActivity.this, "HUB_SCREEN");
        case "PHARMACY_NOMINATION_SCREEN":
          // Passing false as the skip flag makes ProfileNominatedPharmacyActivity start on
          // "NOMINATED_PHARMACY_SCREEN" instead of "SEARCH_PHARMACY_SCREEN".
          return ProfileNominatedPharmacyActivity.createSkipNominatedIntent(PrescriptionRequestDetailsActivity.this, false);
        case "HOME_SCREEN":
          return UserSessionActivity.createIntent(PrescriptionRequestDetailsActivity.this);
        case "NOMINATE_PHARMACY":
          // The widget flag is fixed at false for this entry.
          return AlvoNiaActivity.createWidgetIntent(PrescriptionRequestDetailsActivity.this, false);
        case "AVAILABLE_SERVICES_SCREEN":
          // Both RenriZa keys share createRenriZaArgs and differ only in its last flag:
          // true here, false for APPOINTMENT_BOOK_SCREEN.
          return RenriZaActivity.createIntent(PrescriptionRequestDetailsActivity.this, createRenriZaArgs(
              (String) data, true));
        case "APPOINTMENT_BOOK_SCREEN":
          return RenriZaActivity.createIntent(PrescriptionRequestDetailsActivity.this, createRenriZaArgs(
              (String) data, false));
      }
      // Keys with no case fall through to null, including both fragment keys handled by
      // createFragment.
      return null;
    }
  };

  public static Intent createIntent(Context context) {
    return new Intent(context, PrescriptionRequestDetailsActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getOnBackPressedDispatcher().addCallback(this, backCallback);
  }

  OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
    @Override
    public void handleOnBackPressed() {
      // Back is always handed to the navigator; this activity adds no per-screen back handling.
      screenNavigator.navigateBack();
    }
  };

  @Override
  protected boolean shouldHideActionBar() {
    // Returning false keeps the action bar for every screen of this flow.
    return false;
  }

  @Override
  protected String getStartScreen() {
    return "REQUEST_DETAILS_SCREEN";
  }

  /**
   * Builds the launch args as (data, false, false, "", "", b), with the caller's flag last. For
   * example, ("abc", true) gives RenriZaArgs("abc", false, false, "", "", true).
   */
  private RenriZaActivity.RenriZaArgs createRenriZaArgs(String data, Boolean b) {
    RenriZaActivity.RenriZaArgs renriZaArgs =
        new RenriZaActivity.RenriZaArgs(data, false, false,
            "", "", b);

    return renriZaArgs;
  }

  @Override
  protected ru.terrakok.cicerone.Navigator getScreenProvider() {
    return screenProvider;
  }
}
