/*
 * Hosts a single screen, PatientsFragment, on top of the session base class. The anonymous
 * fragment navigator maps the start screen code to that fragment, and back presses leave through
 * the inherited screen navigator's exit().
 */
package com.rennevo.proxyuser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.screens.PatientsFragment;
import uk.co.patient.rennevo.R;

import app.ui3.FragmentBackNavigator;

import com.rennevo.base.SessionActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;


public class ProxyUsersActivity extends SessionActivity {

    /**
     * Turns screen codes into fragments placed in container_fragment. Only "PROXY_USERS_SCREEN" is
     * known, and any other code throws IllegalArgumentException.
     */
    private ru.terrakok.cicerone.Navigator fragmentNavigator = new FragmentBackNavigator(this, getSupportFragmentManager(), R.id.container_fragment) {

        @Override
        protected Fragment createFragment(String screenCode, Object intentArgs) {
            switch (screenCode) {
                case "PROXY_USERS_SCREEN":
                    return PatientsFragment.newInstance();

                default:
                    throw new IllegalArgumentException("Screen doesn't exist: " + screenCode);
            }
        }

        // No code maps to another activity, so every screen code yields a null intent.
        @Override
        protected Intent createActivityIntent(String screenCode, Object intentArgs) {
            switch (screenCode) {
                default:
                    return null;
            }
        }
    };
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Registered in onCreate with this activity as lifecycle owner, so the dispatcher removes it
     * when the activity is destroyed. It is enabled from the start and replaces default back
     * handling with exit().
     */
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            screenNavigator.exit();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    protected boolean shouldShowHomeUp() {
        return true;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ProxyUsersActivity.class);
    }

    /**
     * Returns the code that createFragment above maps to PatientsFragment.
     */
    @Override
    protected String getStartScreen() {
        return "PROXY_USERS_SCREEN";
    }

    @Override
    protected ru.terrakok.cicerone.Navigator getScreenProvider() {
        return fragmentNavigator;
    }
}
