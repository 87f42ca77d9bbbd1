/*
 * Runs the app's start-up flow. A FragmentBackNavigator turns each screen key into a fragment
 * shown in container_fragment or an intent for another activity, and getScreenProvider returns it.
 * getStartScreen picks the first key from the launching intent. Two subscriptions share
 * disposables2: screen changes decide whether the action bar is shown, and
 * PersonalDetailsMismatchEvent items on the bus raise an alert. Back presses go to
 * screenNavigator.back(), except on the onboarding screen, where they are posted to the bus. The
 * bus field must be set through InitializationActivityInjector before onCreate runs, because
 * onCreate subscribes to it.
 */
package com.rennevo.initialization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import accountdetails.AccountDetailsPresenter;

import app.auth.session.SignOutReason;

import app.fragments.ClientSettingsRetryFragment;

import app.linkage.AccountDetailsFragment;
import app.linkage.ChangePasswordFragment;
import app.linkage.ContactDetailsFragment;
import app.linkage.EditAccountFragment;
import app.linkage.EditContactDetailsFragment;
import app.linkage.MfaPromptFragment;
import app.linkage.PaymentMethodFragment;
import app.linkage.ProfileFragment;
import app.linkage.VerifyPhoneFragment;

import app.payment.ui.AddCardFragment;

import app.ui.ToolbarActivity;

import app.ui2.BiometricEnableFragment;
import app.ui2.BiometricSuccessFragment;
import app.ui2.InitFragment;
import app.ui2.OnBoardingFragment;
import app.ui2.RestrictedUserFragment;
import app.ui2.VerifyEmailWarningFragment;

import app.ui3.FragmentBackNavigator;

import app.util.DialogHelper;

import com.rennevo.appointments.model.BookingDeadline;
import com.rennevo.authorization.AuthorizationActivity;
import com.rennevo.authorization.SSOLogoutActivity;
import com.rennevo.home.activity.AddPhoneNumberActivity;
import com.rennevo.profile.activity.LinkageFlowActivity;
import com.rennevo.profile.activity.ProfileActivity;
import com.rennevo.profile.activity.ProfileNominatedPharmacyActivity;
import com.rennevo.registration.activity.LinkedRegistrationActivity;
import com.rennevo.usersession.UserSessionActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import events.PersonalDetailsMismatchEvent;

import events.OnBoardingBackPressedEvent;

import app.articles.RxBus;

import ru.terrakok.cicerone.Navigator;

import uk.co.patient.rennevo.R;

public class InitializationActivity extends ToolbarActivity {

    /**
     * Obtained through ViewModelProvider in onCreate, so it is scoped to this activity and
     * outlives configuration changes.
     */
    private AccountDetailsPresenter viewModel;

    /**
     * Package-private so InitializationActivityInjector can assign it; onCreate and the onboarding
     * back press both dereference it.
     */
    RxBus navigator;

    /**
     * Maps screen keys to destinations: createFragment covers in-activity screens and
     * createActivityIntent covers screens hosted by other activities.
     */
    private Navigator screenNavigator4 = new FragmentBackNavigator(this, getSupportFragmentManager(), R.id.container_fragment) {
        @Override
        protected Fragment createFragment(String screenKey, Object data) {
            switch (screenKey) {
                case "INIT_SCREEN":
                    return InitFragment.newInstance();

                case "ON_BOARDING_SCREEN":
                    // A null argument means false; any non-Boolean argument fails the cast with a
                    // ClassCastException.
                    return OnBoardingFragment.newInstance(data != null && (Boolean) data);

                case "ACCOUNT_DETAILS_SCREEN":
                    return AccountDetailsFragment.newInstance(false, false);

                case "CONTACT_DETAILS_SCREEN":
                    return ContactDetailsFragment.newInstance();

                case "EDIT_CONTACT_DETAILS_SCREEN":
                    return EditContactDetailsFragment.newInstance();

                case "CHANGE_PASSWORD_SCREEN":
                    return ChangePasswordFragment.newInstance();

                case "VERIFY_PHONE_SCREEN":
                    // The argument is cast unchecked, so only a String or null is accepted here.
                    return VerifyPhoneFragment.newInstance((String) data);

                case "RESTRICTED_USER_SCREEN":
                    return RestrictedUserFragment.newInstance();

                case "PROFILE_OPTIONS_SCREEN":
                    return ProfileFragment.newInstance("");

                case "EDIT_ACCOUNT_DETAILS_SCREEN":
                    return EditAccountFragment.newInstance();

                case "YOUR_PAYMENT_METHODS_SCREEN":
                    return PaymentMethodFragment.newInstance();

                case "ADD_PAYMENT":
                    return AddCardFragment.newInstance();

                case "VERIFY_EMAIL_WARNING_SCREEN":
                    return VerifyEmailWarningFragment.newInstance();

                case "ENABLE_BIOMETRIC_SCREEN":
                    return BiometricEnableFragment.Companion.create();

                case "ENABLE_BIOMETRIC_SUCCESS_SCREEN":
                    return BiometricSuccessFragment.Companion.create();

                case "MFA_PROMPT":
                    // Callers must pass a BookingDeadline or null for this key, or the cast
                    // throws.
                    return MfaPromptFragment.create((BookingDeadline) data);

                case "CLIENT_SETTINGS_RETRY_SCREEN":
                    return ClientSettingsRetryFragment.newInstance();
            }

            // Reached only when no case matched, so an unknown key fails loudly rather than
            // showing an empty container.
            throw new IllegalArgumentException("Screen doesn't exist: " + screenKey);
        }

        @Override
        protected Intent createActivityIntent(String screenKey, Object data) {
            // ACCOUNT_DETAILS_SCREEN also has a fragment in createFragment; here it opens
            // ProfileActivity with the verify-email-warning flow turned on.
            switch (screenKey) {
                case "ACCOUNT_DETAILS_SCREEN":
                    return ProfileActivity.createIntentWithArgs(InitializationActivity.this, createAccountDetailsArgs());

                // Although it is written before other cases, default is still taken only when no
                // case label matches; null means the key has no activity here.
                default:
                    return null;

                case "ACCOUNT_MIGRATION_SCREEN":
                    return ProfileActivity.createIntentForScreen(InitializationActivity.this, "ACCOUNT_MIGRATION_SCREEN");

                case "AUTHORIZATION_SCREEN":
                    return AuthorizationActivity.createIntent(InitializationActivity.this);

                case "USER_SESSION_SCREEN":
                    return UserSessionActivity.createIntent(InitializationActivity.this);

                case "LINKAGE_FLOW_SCREEN":
                    return LinkageFlowActivity.createIntent(InitializationActivity.this);

                case "ADD_PHONE_SCREEN":
                    return AddPhoneNumberActivity.createIntent(InitializationActivity.this);

                case "SSO_LOG_OUT_SCREEN":
                    // Signs out through SSOLogoutActivity with the manual sign-out reason, using
                    // fixed arguments from createSsoLogoutArgs.
                    return SSOLogoutActivity.createIntent(InitializationActivity.this, createSsoLogoutArgs());

                case "LINKAGE_OSU_SCREEN":
                    // Callers must pass RegistrationLaunchArgs for this key.
                    return LinkedRegistrationActivity.createChangeGpIntent(InitializationActivity.this, (LinkedRegistrationActivity.RegistrationLaunchArgs) data);

                case "LINK_TO_GP_SCREEN":
                    return LinkedRegistrationActivity.createRegistrationCompleteIntent(InitializationActivity.this, true, false);

                case "PHARMACY_NOMINATION_SCREEN":
                    return ProfileNominatedPharmacyActivity.createSkipNominatedIntent(InitializationActivity.this, false);
            }
        }
    };

    private CompositeDisposable disposables2 = new CompositeDisposable();

    public static Intent createIntent(Context context) {
        Intent intent =  new Intent(context, InitializationActivity.class);
        // CLEAR_TASK together with NEW_TASK clears the existing task, so this activity becomes the
        // only one in it and back cannot return to earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public static Intent createIntentForScreen(Context context, String startScreen) {
        Intent intent = createIntent(context);
        // getStartScreen reads this extra; a null or empty value falls back to INIT_SCREEN.
        intent.putExtra("EXTRA_START_SCREEN", startScreen);

        return intent;
    }

    private ProfileActivity.ProfileLaunchArgs createAccountDetailsArgs() {
        ProfileActivity.ProfileLaunchArgs args = new ProfileActivity.ProfileLaunchArgs();
        args.setStartScreen("ACCOUNT_DETAILS_SCREEN"); // navigate to account details
        // Tells ProfileActivity that account details are opened from the verify-email-warning
        // path.
        args.setVerifyEmailWarningFlow(true);
        return args;
    }

    private SSOLogoutActivity.SignOutArguments createSsoLogoutArgs() {
        // Built fresh on each call from the manual sign-out reason type plus constant flags and an
        // empty string.
        return new SSOLogoutActivity.SignOutArguments(SignOutReason.MANUAL_SIGN_OUT.getType(), false, false, "", true);
    }

    /**
     * Declared to throw Throwable so it fits RxJava 3's Consumer and can be passed as a method
     * reference to subscribe.
     */
    private void showPersonalDetailsMismatch(PersonalDetailsMismatchEvent event) throws Throwable {
        DialogHelper.showAlert(this, getString(R.string.personal_details_mismatch_error_title), event.getMessage(), getString(R.string.text_ok));
    }

    /**
     * Used as the bus filter; like the alert method, its signature matches RxJava 3's Predicate,
     * whose test may throw Throwable.
     */
    private static boolean isMismatchError(Object o) throws Throwable {
        return o instanceof PersonalDetailsMismatchEvent;
    }

    /**
     * Enabled from creation; registered in onCreate with this activity as lifecycle owner, so the
     * dispatcher drops it when the activity is destroyed.
     */
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {

        // On the onboarding screen the back press is handed to the bus instead of leaving the screen
        @Override
        public void handleOnBackPressed() {

            // On onboarding, the OnBoardingFragment side gets the event and decides what back
            // means, instead of the navigator popping the screen.
            if (screenNavigator.currentScreen().equals("ON_BOARDING_SCREEN")) {
                navigator.send(new OnBoardingBackPressedEvent());
            } else {
                popScreen();
            }
        }
    };

    /**
     * Shared by the handler given to setBackNavigation and by the dispatcher callback, so both
     * kinds of back act the same way off onboarding.
     */
    private void popScreen() {
        screenNavigator.back();
    }

    @Override
    protected boolean shouldHideActionBar() {
        return false;
    }

    private void handleScreenChange(String screenKey) throws Throwable {
        // The listed keys show the action bar and every other key hides it. For example,
        // CONTACT_DETAILS_SCREEN is not listed, so it hides the bar. A new screen key gets a
        // hidden bar unless it is added here.
        if (screenKey.equals("RESTRICTED_USER_SCREEN")
                || screenKey.equals("INIT_SCREEN")
                || screenKey.equals("ADD_PHONE_SCREEN")
                || screenKey.equals("LINKAGE_FLOW_SCREEN")
                || screenKey.equals("ON_BOARDING_SCREEN")
                || screenKey.equals("LINK_TO_GP_SCREEN")
                || screenKey.equals("MFA_PROMPT")
                || screenKey.equals("VERIFY_EMAIL_WARNING_SCREEN")
                || screenKey.equals("ENABLE_BIOMETRIC_SCREEN")
                || screenKey.equals("ENABLE_BIOMETRIC_SUCCESS_SCREEN")
                || screenKey.equals("CLIENT_SETTINGS_RETRY_SCREEN")) {
            showActionBar();
        } else {
            hideActionBar();
        }
    }

    private void observeScreenChanges() {
        // The subscription is handed to disposables2, on which onDestroy calls clear().
        disposables2.add(screenNavigator.screenStream().subscribe(this::handleScreenChange));
    }

    private void observeMismatchErrors() {
        // The bus carries other event types; filter keeps only mismatch events, and cast then
        // gives the subscriber the concrete type.
        disposables2.add(navigator.toObservable()
                .filter(InitializationActivity::isMismatchError)
                .cast(PersonalDetailsMismatchEvent.class)
                .subscribe(this::showPersonalDetailsMismatch)
        );
    }

    @Override
    protected String getStartScreen() {
        // With no extra, as from createIntent, startScreen is null, TextUtils.isEmpty returns
        // true, and the flow starts at INIT_SCREEN.
        final String startScreen = getIntent().getStringExtra("EXTRA_START_SCREEN");
        return TextUtils.isEmpty(startScreen) ? "INIT_SCREEN" : startScreen;
    }

    @Override
    protected Navigator getScreenProvider() {
        return screenNavigator4;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate; viewModelFactory is used on the next line and is not
        // declared here.
        setBackNavigation(this::popScreen);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AccountDetailsPresenter.class);
        observeScreenChanges();
        // Needs navigator already set through InitializationActivityInjector; with a null bus,
        // toObservable() throws a NullPointerException here.
        observeMismatchErrors();

        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes both subscriptions but leaves the composite usable, so handlers stop
        // calling into a destroyed activity.
        disposables2.clear();
    }

}
