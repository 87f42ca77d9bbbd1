/*
 * Hosts a single history screen inside a session activity. Its navigator turns the key returned by
 * getStartScreen into a fragment in the container view. Back presses from the system and from the
 * base class's back hook both go to screenNavigator.exit, so the navigation stack decides how the
 * activity is left.
 */
package com.rennevo.gpsharedrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.weltetor.WelteTorHistoryFragment;

import com.rennevo.base.SessionActivity;

import uk.co.patient.rennevo.R;

import app.ui3.FragmentBackNavigator;

public class GPSharedRecordHistoryActivity extends SessionActivity {

    /**
     * Built during field initialisation. Any key other than the one start screen throws, so
     * getStartScreen and this mapping must stay in step.
     */
    @NonNull
    private ru.terrakok.cicerone.Navigator screenHost = new FragmentBackNavigator(this, getSupportFragmentManager(), R.id.container_fragment) {
        // Creates the fragment for a screen key.
        @Override
        protected Fragment createFragment(String screenName, Object arguments) {
            if ("GP_SHARED_RECORD_HISTORY_SCREEN".equals(screenName)) {
                return WelteTorHistoryFragment.newInstance();
            } else {
                throw new IllegalArgumentException("Screen doesn't exist: " + screenName);
            }
        }

        // No screen here opens another activity.
        @Override
        protected Intent createActivityIntent(String screenName, Object arguments) {
            return null;
        }
    };

    @NonNull
    private io.reactivex.rxjava3.disposables.CompositeDisposable subscriptions = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    public static Intent createIntent(Context context) {
        return new Intent(context, GPSharedRecordHistoryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passes goBack to the base class hook so that its back action takes the same exit path as
        // the system back press.
        setBackNavigation(this::goBack);

        // Registering with this activity as the lifecycle owner ties the callback to the
        // activity's lifecycle, so it is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    private void goBack() {
        screenNavigator.exit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
    }

    @Override
    protected boolean shouldShowHomeUp() {
        return true;
    }

    @Override
    protected String getStartScreen() {
        return "GP_SHARED_RECORD_HISTORY_SCREEN";
    }

    @NonNull
    @Override
    protected ru.terrakok.cicerone.Navigator getScreenProvider() {
        return screenHost;
    }

    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            screenNavigator.exit();
        }
    };

}
