/*
 * Hosts the services list and a service request screen in a session activity. Callers either open
 * the list through createIntent or pass request details through createServiceIntent, which packs
 * them into a Bundle extra. At start the activity checks that extra and either opens the request
 * screen with the Bundle or falls back to the list. The navigator builds the request fragment from
 * either a Bundle or a MessageSendArgs object, whichever it receives.
 */
package com.rennevo.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.linkage.InfoDialogFragment;
import app.linkage.ServicesFragment;

import app.messages.send.MessageSendFragment;

import com.rennevo.base.SessionActivity;

import uk.co.patient.rennevo.R;

import app.ui3.FragmentBackNavigator;

public class AvailableServicesActivity extends SessionActivity {

    @NonNull
    private ru.terrakok.cicerone.Navigator screenHost = new FragmentBackNavigator(this, getSupportFragmentManager(), R.id.container_fragment) {
        // Creates the fragment for a screen key.
        @Override
        protected Fragment createFragment(String screenName, Object arguments) {
            switch (screenName) {
                case "AVAILABLE_SERVICES_SCREEN":
                    return ServicesFragment.newInstance();
                case "SERVICE_REQUEST_SCREEN":
                    // A Bundle arrives from the start-up path in showStartScreen. Any other
                    // argument is cast to MessageSendArgs, so passing a different type throws
                    // ClassCastException.
                    if (arguments instanceof Bundle) {
                        return InfoDialogFragment.newInstance((Bundle) arguments);
                    } else {
                        return InfoDialogFragment.newInstanceWithOptions((MessageSendFragment.MessageSendArgs) arguments);
                    }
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
        return new Intent(context, AvailableServicesActivity.class);
    }

    /**
     * A null serviceInfo gives the same intent as createIntent, so the list opens. A non-null one
     * is turned into a Bundle and stored under the extra key that showStartScreen and
     * getStartScreen read.
     */
    public static Intent createServiceIntent(Context context, MessageSendFragment.MessageSendArgs serviceInfo) {
        if (serviceInfo == null) {
            return AvailableServicesActivity.createIntent(context);
        }

        Intent intent = new Intent(context, AvailableServicesActivity.class);

        Bundle arguments = MessageSendFragment.createArguments(serviceInfo);
        intent.putExtra("EXTRA_SERVICES_SCREEN", arguments);

        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    protected void showStartScreen() {
        // A missing extra returns null, so intents without it, such as those from createIntent,
        // use the default start.
        Bundle bundle = getIntent().getBundleExtra("EXTRA_SERVICES_SCREEN");
        if (bundle != null) {
            screenNavigator.navigateTo("SERVICE_REQUEST_SCREEN", bundle);
        } else {
            super.showStartScreen();
        }
    }

    @Override
    protected boolean shouldShowHomeUp() {
        return true;
    }

    @Override
    protected String getStartScreen() {
        // Reads the same extra as showStartScreen so that the reported start key matches the
        // screen actually shown.
        if (getIntent().getBundleExtra("EXTRA_SERVICES_SCREEN") != null) {
            return "SERVICE_REQUEST_SCREEN";
        } else {
            return "AVAILABLE_SERVICES_SCREEN";
        }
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
