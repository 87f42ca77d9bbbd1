/*
 * Shows one popup fragment whose title and message come from the launching intent. It sits inside
 * the SessionActivity frame, so the session countdown and proxy alert still apply. BaseActivity
 * opens "MESSAGE_POPUP_SCREEN" as the root on first creation, and back presses go to the screen
 * navigator.
 */
package com.rennevo.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.payment.MessagePopupFragment;
import app.ui3.FragmentBackNavigator;


import uk.co.patient.rennevo.R;

public class PracticeMessageActivity extends SessionActivity {


    private ru.terrakok.cicerone.Navigator screenFactory = new FragmentBackNavigator(this, getSupportFragmentManager(),
        R.id.container_fragment) {

        @Override
        protected Fragment createFragment(String screenKey, Object args) {
            // Reads the extras when the fragment is made; a missing extra gives null for that
            // text.
            if ("MESSAGE_POPUP_SCREEN".equals(screenKey)) {
                return MessagePopupFragment.newInstance(
                    getIntent().getStringExtra("EXTRA_TITLE"),
                 getIntent().getStringExtra("EXTRA_MESSAGE")
              );
            }
            throw new IllegalArgumentException("Screen doesn't exist: " + screenKey);
        }

        @Override
        protected Intent createActivityIntent(String screenKey, Object args) {
            // The navigator of this screen never opens another activity.
            return null;
        }
    };

    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            screenNavigator.goBack();
        }
    };

    @Override
    protected boolean shouldShowHomeUp() {
        return false;
    }

    @Override
    protected String getStartScreen() {
        return "MESSAGE_POPUP_SCREEN";
    }

    @Override
    protected boolean shouldHideActionBar() {
        return false;
    }

    @Override
    protected ru.terrakok.cicerone.Navigator getScreenProvider() {
        return screenFactory;
    }

    /**
     * Title and message go in as given, including null.
     */
    public static Intent createPopupIntent(Context context, String title, String message) {
        Intent intent = new Intent(context, PracticeMessageActivity.class);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("EXTRA_MESSAGE", message);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }
}
