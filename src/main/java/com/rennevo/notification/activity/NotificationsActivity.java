/*
 * Hosts the notifications screen as a single fragment inside a session activity. The navigator
 * maps only the "NOTIFICATIONS_SCREEN" key to a fragment, which is also the key getStartScreen
 * returns, and maps no key to another activity. Back presses go to the shared screen navigator.
 */
package com.rennevo.notification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.rennevo.base.SessionActivity;

import app.notifications.NotificationsFragment;
import app.ui3.FragmentBackNavigator;

import uk.co.patient.rennevo.R;

public class NotificationsActivity extends SessionActivity {

  private ru.terrakok.cicerone.Navigator screenProvider =
      new FragmentBackNavigator(this, getSupportFragmentManager(), R.id.container_fragment) {
    @Override
    protected Fragment createFragment(String screen, Object data) {
      // Any other key throws IllegalArgumentException, so a new in-activity screen needs its own
      // case here.
      switch (screen) {
        case "NOTIFICATIONS_SCREEN":
          return NotificationsFragment.newInstance();
        default:
          throw new IllegalArgumentException("Screen doesn't exist: " + screen);
      }
    }

    @Override
    protected Intent createActivityIntent(String screen, Object data) {
      // Returns null for every key, because this activity opens no other activity.
      return null;
    }
  };

  public static Intent createIntent(Context context) {
    return new Intent(context, NotificationsActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registering with the activity as lifecycle owner ties the callback to the activity's
    // lifecycle. The callback is enabled when it is built, so each back press reaches
    // navigateBack.
    getOnBackPressedDispatcher().addCallback(this, backCallback);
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
    return "NOTIFICATIONS_SCREEN";
  }

  @Override
  protected ru.terrakok.cicerone.Navigator getScreenProvider() {
    return screenProvider;
  }
}
