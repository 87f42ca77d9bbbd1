/*
 * Runs the pharmacy nomination screens: the nominated pharmacy view, the agreement step and the
 * nomination fragment. It also jumps to the AlvoNia pharmacy search activity. Each of the two
 * launch intents sets one extra. The skip flag chooses the start screen and is passed to the
 * nomination fragment; the widget string decides the widget flag on the search intent.
 */
package com.rennevo.profile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.rennevo.base.SessionActivity;
import com.rennevo.alvonia.activity.AlvoNiaActivity;

import app.linkage.AgreementFragment;
import app.linkage.NominatedPharmacyFragment;
import app.linkage.PharmacyNominationFragment;
import app.ui3.FragmentBackNavigator;

import uk.co.patient.rennevo.R;

public class ProfileNominatedPharmacyActivity extends SessionActivity {

  private ru.terrakok.cicerone.Navigator screenProvider = new FragmentBackNavigator(this, getSupportFragmentManager(),
      R.id.container_fragment) {
    @Override
    protected Fragment createFragment(String screen, Object data) {
      switch (screen) {
        case "NOMINATED_PHARMACY_SCREEN":
          return NominatedPharmacyFragment.newInstance();
        case "SEARCH_PHARMACY_SCREEN":
          // This key shows AgreementFragment, and it is the start screen whenever the skip flag is
          // set.
          return AgreementFragment.newInstance();
        // This screen key carries a trailing space.
        case "AGREEMENT_SCREEN ":
          // The data is cast to String, and the skip flag is read from the intent at the moment
          // the fragment is created.
          return PharmacyNominationFragment.newInstance((String) data, isSkipNominatedScreen());
        default:
          throw new IllegalArgumentException("Screen doesn't exist: " + screen);
      }
    }

    @Override
    protected Intent createActivityIntent(String screen, Object data) {
      switch (screen) {
        case "SMART_PHARMACY_SEARCH_SCREEN":
          return AlvoNiaActivity.createWidgetIntent(ProfileNominatedPharmacyActivity.this,
              getFromWidget() != null && !getFromWidget().isEmpty());
      }
      // All other keys return null.
      return null;
    }
  };

  public static Intent createIntentFromWidget(Context context, String fromWidget) {
    Intent intent = new Intent(context, ProfileNominatedPharmacyActivity.class);
    // Sets only the widget extra, so isSkipNominatedScreen reads false and the flow starts on
    // "NOMINATED_PHARMACY_SCREEN".
    intent.putExtra("KEY_FROM_WIDGET", fromWidget);
    return intent;
  }

  public static Intent createSkipNominatedIntent(Context context, boolean skipNominatedScreen) {
    Intent intent = new Intent(context, ProfileNominatedPharmacyActivity.class);
    // KEY_FROM_WIDGET stays absent, so getFromWidget returns null and the search intent's widget
    // flag is false.
    intent.putExtra("EXTRA_SKIP_NOMINATED_SCREEN", skipNominatedScreen);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getOnBackPressedDispatcher().addCallback(this, backCallback);
  }

  @Override
  protected void onDestroy() {
    // The binding is cleared before the base class tears down.
    binding = null;
    super.onDestroy();
  }

  OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
    @Override
    public void handleOnBackPressed() {
      screenNavigator.navigateBack();
    }
  };

  @Override
  protected boolean shouldShowHomeUp() {
    return true;
  }

  @Override
  protected String getStartScreen() {
    // For example, createSkipNominatedIntent(context, true) starts on "SEARCH_PHARMACY_SCREEN",
    // and false starts on "NOMINATED_PHARMACY_SCREEN".
    return isSkipNominatedScreen() ?
        "SEARCH_PHARMACY_SCREEN" :
        "NOMINATED_PHARMACY_SCREEN";
  }

  @Override
  protected ru.terrakok.cicerone.Navigator getScreenProvider() {
    return screenProvider;
  }

  private String getFromWidget() {
    // Returns null when the extra is absent, which is why the search-intent check tests for null
    // before isEmpty.
    return getIntent().getStringExtra("KEY_FROM_WIDGET");
  }

  private boolean isSkipNominatedScreen() {
    return getIntent().getBooleanExtra("EXTRA_SKIP_NOMINATED_SCREEN", false);
  }
}
