/*
 * Forms the common base for the app's screens. It injects dependencies, fixes portrait orientation
 * and inflates the layout through data binding. It then either sends the user to
 * AuthorizationActivity or opens the subclass's start screen. Subclasses supply the start screen
 * key and the navigator that turns keys into screens, and that navigator is attached only between
 * onResume and onPause. A static authorizedAccess flag, shared by all instances, decides the
 * redirect.
 */
package com.rennevo.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.rennevo.authorization.AuthorizationActivity;

import app.ui.SecureScreenActivity;
import app.util.AndroidUtils;
import app.util.CustomTabsLauncher;
import app.util.ScreenTracker;


import uk.co.patient.rennevo.R;

public abstract class BaseActivity extends SecureScreenActivity implements dagger.android.HasAndroidInjector {

    dagger.android.DispatchingAndroidInjector<Object> androidInjector;
    protected ru.terrakok.cicerone.NavigatorHolder screenLifecycle;
    protected ScreenTracker screenNavigator;
    protected ViewModelProvider.Factory viewModelFactory;
    CustomTabsLauncher busRegistrar;

    /**
     * Starts false in a new process, so any other screen opened first redirects until
     * AuthorizationActivity.onCreate sets it.
     */
    public static boolean authorizedAccess = false;
    protected Object binding;


    private void redirectToAuthorization() {
        Intent intent = new Intent(this, AuthorizationActivity.class);
        // Clearing the task drops this activity and everything under it, so back cannot return to
        // an unauthorized screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so injected fields are ready when restored fragments attach.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        AndroidUtils.setTransparentStatusBar(this);
        if (!(this instanceof AuthorizationActivity) && !authorizedAccess) {
            redirectToAuthorization();
        } else {
            // Only on first creation; after recreation the fragment manager restores the screens
            // itself.
            if (savedInstanceState == null) {
                showStartScreen();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        screenLifecycle.removeNavigator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenLifecycle.setNavigator(getScreenProvider());
    }

    @Override
    protected void onStart() {
        super.onStart();
        busRegistrar.launchHelp(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        busRegistrar.unbindBrowserService(this);
    }

    protected void showStartScreen() {
        String startScreen = getStartScreen();
        // A null or empty key, as WebViewActivity returns, opens nothing.
        if (!TextUtils.isEmpty(startScreen)) {
            Object screenArgs = createScreenArgs(startScreen);
            screenNavigator.newRootScreen(startScreen, screenArgs);
        }
    }

    protected Object createScreenArgs(String startScreen) {
        return null;
    }

    protected abstract String getStartScreen();

    protected abstract ru.terrakok.cicerone.Navigator getScreenProvider();

    protected int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public dagger.android.AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
