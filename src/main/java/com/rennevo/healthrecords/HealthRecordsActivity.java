/*
 * Hosts the health record screens in a session activity, opening on the categories list and
 * mapping screen keys to fragments through its navigator. A navigation to the single test result
 * key must carry a MessageHeader, which is passed to the list fragment. The system back press is
 * routed to screenNavigator.exit instead of the default handling.
 */
package com.rennevo.healthrecords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.message.model.MessageHeader;

import app.ui.healthrecords.HealthRecordCategoriesFragment;
import app.ui.healthrecords.HealthRecordListFragment;

import com.rennevo.base.SessionActivity;

import uk.co.patient.rennevo.R;

import app.ui3.FragmentBackNavigator;

public class HealthRecordsActivity extends SessionActivity {

    private ru.terrakok.cicerone.Navigator screenHost = new FragmentBackNavigator(this, getSupportFragmentManager(), R.id.container_fragment) {
        // Creates the fragment for a screen key.
        @Override
        protected Fragment createFragment(String screenName, Object arguments) {
            // Switching on a String throws NullPointerException for a null key, and an unknown key
            // throws IllegalArgumentException.
            switch (screenName) {
                case "CATEGORIES_SCREEN":
                    return HealthRecordCategoriesFragment.newInstance();
                case "SINGLE_TEST_RESULT_SCREEN":
                    // The cast throws ClassCastException if arguments is any other type; a null
                    // argument passes the cast unchanged.
                    return HealthRecordListFragment.newInstance((MessageHeader)arguments);
                default:
                    throw new IllegalArgumentException("Screen doesn't exist: " + screenName);
            }
        }

        // No screen here opens another activity.
        @Override
        protected Intent createActivityIntent(String screenName, Object arguments) {
            return null;
        }
    };

    public static Intent createIntent(Context context) {
        return new Intent(context, HealthRecordsActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback is created enabled, so while the activity is started it takes back presses
        // ahead of the default handling.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    protected boolean shouldShowHomeUp() {
        return true;
    }

    @Override
    protected String getStartScreen() {
        return "CATEGORIES_SCREEN";
    }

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
