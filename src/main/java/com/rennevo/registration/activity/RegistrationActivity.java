/*
 * Hosts the registration flow, with a navigator that maps screen-name strings either to fragments
 * in the container or, for the forgot-password name, to an intent for a separate activity. On
 * creation the activity subscribes to error events, showing a dialog only for personal-details
 * errors. It also subscribes to screen-change events and switches between web view and regular
 * layout modes. Both subscriptions live in one CompositeDisposable that is created in onCreate
 * before they are added and cleared in onDestroy. The flow starts at the practice search map
 * screen.
 */
package com.rennevo.registration.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.rennevo.ErrorEvents;
import com.rennevo.base.BaseActivity;
import com.rennevo.base.fragment.WebViewFragments;
import com.rennevo.forgot.activity.ForgotActivity;
import com.rennevo.registration.model.PersonalDetailsError;
import com.rennevo.registration.fragment.CreateAccountFragment;
import com.rennevo.registration.fragment.LetterQuestionFragment;
import com.rennevo.registration.fragment.NonEnglandFragment;
import com.rennevo.registration.fragment.PersonalDetailsFragment;
import com.rennevo.registration.fragment.PracticeSearchMapFragment;
import com.rennevo.registration.fragment.SelectBranchFragment;
import com.rennevo.registration.fragment.SubscribeEmailFragment;
import com.rennevo.util.DialogUtils;
import com.rennevo.util.ScreenChangeEvents;
import com.rennevo.util.ui.FragmentNavigator;

import uk.co.patient.rennevo.R;

public class RegistrationActivity extends BaseActivity {
    private io.reactivex.disposables.CompositeDisposable subscriptions;
    ErrorEvents errorEvents;
    ScreenChangeEvents screenEvents;
    /**
     * Screen names here must match the strings routed elsewhere; b throws IllegalArgumentException
     * for an unknown name, while a returns null for every name except the forgot-password one.
     */
    private ru.terrakok.cicerone.Navigator navigator = new FragmentNavigator(this, getSupportFragmentManager(), R.id.container_fragment) {
        @Override
        protected Intent a(String screenName, Object params) {
            Intent result;

            if ("FORGOT_PASSWORD_SCREEN".equals(screenName)) {
                // params must be a String for this screen, otherwise the cast throws
                // ClassCastException.
                result = ForgotActivity.createIntent(RegistrationActivity.this, "FORGOT_PASSWORD_SCREEN", (String) params);
            } else {
                result = null;
            }

            return result;
        }

        @Override
        protected Fragment b(String screenName, Object params) {
            Fragment result;

            switch (screenName) {
                case "REGISTRATION_PRACTICE_SEARCH_WITH_MAP_SCREEN":
                    result = PracticeSearchMapFragment.newInstance();
                    break;

                case "REGISTRATION_SELECT_BRANCH_SCREEN":
                    result = SelectBranchFragment.newInstance();
                    break;

                case "REGISTRATION_SUBSCRIBE_FOR_EMAIL_SCREEN":
                    result = SubscribeEmailFragment.newInstance();
                    break;

                case "REGISTRATION_NON_ENGLAND_SCREEN":
                    result = NonEnglandFragment.newInstance();
                    break;

                case "REGISTRATION_LETTER_QUESTION_SCREEN":
                    // params is unboxed from Boolean, so a null or non-Boolean value throws here
                    // instead of creating the fragment.
                    boolean showNonEnglandBranch = (Boolean) params;

                    result = LetterQuestionFragment.newInstance(showNonEnglandBranch);
                    break;

                case "REGISTRATION_PERSONAL_DETAILS_SCREEN":
                    result = PersonalDetailsFragment.newInstance();
                    break;

                case "REGISTRATION_CREATE_ACCOUNT_SCREEN":
                    result = CreateAccountFragment.newInstance();
                    break;

                case "WEB_VIEW_SCREEN":
                    // params must be a WebViewFragments.WebViewParams for this screen.
                    result = WebViewFragments.newInstance((WebViewFragments.WebViewParams) params);
                    break;

                default:
                    throw new IllegalArgumentException("Screen doesn't exist: " + screenName);
            }

            return result;
        }
    };

    public static Intent createIntent(Context context) {
        return new Intent(context, RegistrationActivity.class);
    }

    @Override
    protected String getInitialScreenName() {
        return "REGISTRATION_PRACTICE_SEARCH_WITH_MAP_SCREEN";
    }

    @Override
    protected ru.terrakok.cicerone.Navigator getNavigator() {
        return navigator;
    }

    @Override
    public void onBackPressed() {
        // Back presses are passed to the router instead of using the default activity back
        // handling.
        router.d();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before the two subscribe calls below, since both add their disposables to it.
        subscriptions = new io.reactivex.disposables.CompositeDisposable();

        subscribeToErrors();
        subscribeToScreens();
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes every subscription so error and screen events no longer reach this
        // destroyed activity; clear, unlike dispose, leaves the container usable.
        subscriptions.clear();

        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration;
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    private void showPersonalDetailsError(PersonalDetailsError error) throws Exception {
        DialogUtils.showDialog(this, getString(R.string.personal_details_mismatch_error_title), error.getErrorMessage(), getString(R.string.text_ok));
    }

    // The web view screen uses a different activity layout mode than the other registration screens.
    private void showScreen(String screenName) throws Exception {
        if ("WEB_VIEW_SCREEN".equals(screenName)) {
            onWebViewScreenOpened();
        } else {
            onRegularScreenOpened();
        }
    }

    /**
     * Has the throws clause so that it fits RxJava's Predicate signature when used as a method
     * reference in filter.
     */
    private static boolean isPersonalDetailsError(Object event) throws Exception {
        return event instanceof PersonalDetailsError;
    }

    private void subscribeToErrors() {
        // The filter runs before the cast, so the cast never fails; error types other than
        // PersonalDetailsError are ignored by this subscription.
        subscriptions.add(errorEvents.observeErrors()
                .filter(RegistrationActivity::isPersonalDetailsError)
                .cast(PersonalDetailsError.class)
                .subscribe(this::showPersonalDetailsError));
    }

    private void subscribeToScreens() {
        // Each emitted screen name only switches the layout mode; the fragment itself is shown
        // through the navigator.
        subscriptions.add(screenEvents.observeScreenChanges().subscribe(this::showScreen));
    }
}
