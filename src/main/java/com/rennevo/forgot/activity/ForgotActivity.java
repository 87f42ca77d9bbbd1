/*
 * Hosts a set of account-recovery screens in one fragment container, turning string screen keys
 * into fragments through a navigator that the base activity obtains from getScreenNavigator. The
 * first screen comes from the START_SCREEN_KEY extra and falls back to the practice-search screen,
 * and the forgot-password screen can receive an email from EMAIL_KEY through getScreenData. Back
 * presses are handed to the router, and the activity reports itself as a pre-login activity.
 */
package com.rennevo.forgot.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import base.BaseActivity;

import forgotscreens.ForgotEmailMobileConfirmFragment;
import forgotscreens.ForgotEmailRecoveredFragment;
import forgotscreens.ForgotEmailSelectEmailFragment;
import forgotscreens.ForgotIdPersonalDetailsFragment;
import forgotscreens.ForgotIdRecoveredFragment;
import forgotscreens.ForgotPasswordFragment;
import forgotscreens.ForgotPasswordPersonalDetailsFragment;
import forgotscreens.ForgotPasswordRecoveredFragment;

import navigation.FragmentScreenNavigator;


import practicesearch.PracticeSearchFragment;
import practicesearch.SelectBranchFragment;

import uk.co.patient.rennevo.R;

public class ForgotActivity extends BaseActivity {
    /**
     * The start screen must be one of the keys handled in createFragment, or navigation to it
     * throws IllegalArgumentException.
     */
    public static Intent createIntent(Context context, String startScreen) {
        Intent intent = new Intent(context, ForgotActivity.class);
        intent.putExtra("START_SCREEN_KEY", startScreen);
        return intent;
    }

    /**
     * Pair this with the FORGOT_PASSWORD_SCREEN key; getScreenData reads EMAIL_KEY only for that
     * screen.
     */
    public static Intent createIntentWithEmail(Context context, String startScreen, String email) {
        Intent intent = new Intent(context, ForgotActivity.class);
        intent.putExtra("START_SCREEN_KEY", startScreen);
        intent.putExtra("EMAIL_KEY", email);
        return intent;
    }

    /**
     * Each key builds a new fragment in R.id.container_fragment; the two password cases cast data
     * to String, so a non-String value there throws ClassCastException while null is passed
     * through.
     */
    private ru.terrakok.cicerone.Navigator screenNavigator = new FragmentScreenNavigator(this, getSupportFragmentManager(), R.id.container_fragment) {
        @Override
        protected Fragment createFragment(String key, Object data) {
            switch (key) {
                case "FORGOT_PASSWORD_PERSONAL_DETAILS_SCREEN":
                    return ForgotPasswordPersonalDetailsFragment.newInstance();
                case "FORGOT_PASSWORD_SCREEN":
                    return ForgotPasswordFragment.newInstance((String) data);
                case "FORGOT_PASSWORD_RECOVERED_SCREEN":
                    return ForgotPasswordRecoveredFragment.newInstance((String) data);
                case "FORGOT_EMAIL_SELECT_EMAIL_SCREEN":
                    return ForgotEmailSelectEmailFragment.newInstance();
                case "FORGOT_EMAIL_MOBILE_CONFIRM_SCREEN":
                    return ForgotEmailMobileConfirmFragment.newInstance();
                case "FORGOT_EMAIL_RECOVERED_SCREEN":
                    return ForgotEmailRecoveredFragment.newInstance();
                case "FORGOT_ID_PRACTICE_SEARCH_SCREEN":
                    return PracticeSearchFragment.newInstance();
                case "FORGOT_ID_PERSONAL_DETAILS_SCREEN":
                    return ForgotIdPersonalDetailsFragment.newInstance();
                case "FORGOT_ID_SELECT_BRANCH_SCREEN":
                    return SelectBranchFragment.newInstance();
                case "FORGOT_ID_RECOVERED_SCREEN":
                    return ForgotIdRecoveredFragment.newInstance();
                default:
                    throw new IllegalArgumentException("Screen doesn't exist: " + key);
            }
        }


        @Override
        protected Intent createActivityIntent(String key, Object data) {
            return null;
        }
    };

    /**
     * Enabled from construction and registered in onCreate, so every back press goes to
     * router.handleBack instead of the default finish.
     */
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            router.handleBack();
        }
    };

    @Override
    protected ru.terrakok.cicerone.Navigator getScreenNavigator() {
        return screenNavigator;
    }

    /**
     * For example, no extras or extras without START_SCREEN_KEY give
     * FORGOT_ID_PRACTICE_SEARCH_SCREEN, while START_SCREEN_KEY set to FORGOT_PASSWORD_SCREEN
     * starts there; the value is not checked here against known keys.
     */
    @Override
    protected String getStartScreen() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return "FORGOT_ID_PRACTICE_SEARCH_SCREEN";
        } else {
            String key = extras.getString("START_SCREEN_KEY");
            if (key == null) {
                return "FORGOT_ID_PRACTICE_SEARCH_SCREEN";
            } else {
                return key;
            }
        }
    }

    /**
     * Only FORGOT_PASSWORD_SCREEN gets the EMAIL_KEY extra, which is null when there are no extras
     * or no email; every other key defers to the base class.
     */
    @Override
    protected Object getScreenData(String key) {
        if ("FORGOT_PASSWORD_SCREEN".equals(key)) {
            return getIntent().getExtras() != null
                    ? getIntent().getExtras().getString("EMAIL_KEY")
                    : null;
        }
        return super.getScreenData(key);
    }

    @Override
    protected boolean isPreLoginActivity() {
        return true;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedIntanceState) {
        super.onCreate(savedIntanceState);
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }
}
