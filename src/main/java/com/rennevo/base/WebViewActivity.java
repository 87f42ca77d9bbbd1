/*
 * Shows one web view fragment built from WebViewArgs carried in the launching intent. Its start
 * screen key is null, so BaseActivity opens nothing and onCreate opens "WEB_VIEW_SCREEN" with the
 * intent's arguments itself. Back presses go to the screen navigator. Each stop records the
 * current time as the screen lock time in sessionStore.
 */
package com.rennevo.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.payment.WebViewFragment;
import app.ui.ToolbarActivity;
import app.ui3.FragmentBackNavigator;
import app.util.SettingsStore;


import uk.co.patient.rennevo.R;

public class WebViewActivity extends ToolbarActivity {

    /**
     * Set through WebViewActivityInjector's setIdleTimer; onStop writes to it.
     */
    SettingsStore sessionStore;

    private ru.terrakok.cicerone.Navigator screenFactory = new FragmentBackNavigator(this, getSupportFragmentManager(),
        R.id.container_fragment) {

        @Override
        protected Fragment createFragment(String screenKey, Object args) {
            if ("WEB_VIEW_SCREEN".equals(screenKey)) {
                // args must be a WebViewArgs. Another non-null type throws ClassCastException, and
                // null passes through as null.
                return WebViewFragment.newInstance(((WebViewFragment.WebViewArgs)args));
            }
            throw new IllegalArgumentException("Screen doesn't exist: " + screenKey);
        }

        @Override
        protected Intent createActivityIntent(String screenKey, Object args) {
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
        // Shows the toolbar's up arrow, unlike PracticeMessageActivity.
        return true;
    }

    @Override
    protected String getStartScreen() {
        return null;
    }

    @Override
    protected ru.terrakok.cicerone.Navigator getScreenProvider() {
        return screenFactory;
    }

    public static Intent createWebViewIntent(Context context, WebViewFragment.WebViewArgs args) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WEB_VIEW_ARGS", args);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on first creation only, because showStartScreen cannot pass the intent's
        // arguments; on recreation the fragment manager restores the screen.
        if (savedInstanceState == null) {
            screenNavigator.openScreen("WEB_VIEW_SCREEN", getWebViewArgs());
        }
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every stop overwrites the stored lock time with the current time in milliseconds.
        sessionStore.setScreenLockTime(System.currentTimeMillis());
    }

    private WebViewFragment.WebViewArgs getWebViewArgs() {
        // Gives null when the intent has no WEB_VIEW_ARGS extra; the cast fails if the extra is
        // another Serializable type.
        return (WebViewFragment.WebViewArgs)getIntent().getSerializableExtra("WEB_VIEW_ARGS");
    }
}
