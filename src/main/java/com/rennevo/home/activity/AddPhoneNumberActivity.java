/*
 * Hosts the account editing, phone verification and contact details screens in a session activity,
 * starting on account editing. Its navigator builds fragments for four keys. It builds an intent
 * only for the authorization key, which opens a separate activity, and returns no intent for any
 * other key. Back presses go to screenNavigator.exit.
 */
package com.rennevo.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.linkage.ContactDetailsFragment;
import app.linkage.EditAccountFragment;
import app.linkage.EditContactDetailsFragment;
import app.linkage.VerifyPhoneFragment;

import com.rennevo.authorization.AuthorizationActivity;
import com.rennevo.base.SessionActivity;

import uk.co.patient.rennevo.R;

import app.ui3.FragmentBackNavigator;

/**
 * Hosts the account and contact details screens used to add and verify a phone number.
 */
public class AddPhoneNumberActivity extends SessionActivity {

    @NonNull
    private ru.terrakok.cicerone.Navigator screenHost = new FragmentBackNavigator(this, getSupportFragmentManager(), R.id.container_fragment) {
        // Creates the fragment for a screen key.
        @Override
        protected Fragment createFragment(String screenName, Object arguments) {
            // A null key throws NullPointerException from the String switch and an unknown key
            // throws IllegalArgumentException, so keys used for navigation here must match these
            // cases.
            switch (screenName) {
                case "EDIT_ACCOUNT_DETAILS_SCREEN":
                    return EditAccountFragment.newInstance();
                case "VERIFY_PHONE_SCREEN":
                    // The verify screen expects a String argument. Any other type fails the cast,
                    // while null passes through.
                    return VerifyPhoneFragment.newInstance((String) arguments);
                case "CONTACT_DETAILS_SCREEN":
                    return ContactDetailsFragment.newInstance();
                case "EDIT_CONTACT_DETAILS_SCREEN":
                    return EditContactDetailsFragment.newInstance();
                default:
                    throw new IllegalArgumentException("Screen doesn't exist: " + screenName);
            }
        }

        // Creates the intent for a screen hosted by another activity.
        @Override
        protected Intent createActivityIntent(String screenName, Object arguments) {
            // Only the authorization key has a case and there is no default, so every other key
            // falls out of the switch and gets null.
            switch (screenName) {
                case "AUTHORIZATION_SCREEN":
                    return AuthorizationActivity.createIntent(AddPhoneNumberActivity.this);
            }
            return null;
        }
    };

    public static Intent createIntent(Context context) {
        return new Intent(context, AddPhoneNumberActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered with this activity as the lifecycle owner, so the callback stops receiving
        // presses once the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    protected boolean shouldShowHomeUp() {
        return true;
    }

    @Override
    protected String getStartScreen() {
        return "EDIT_ACCOUNT_DETAILS_SCREEN";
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
