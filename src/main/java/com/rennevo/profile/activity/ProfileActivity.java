/*
 * Hosts the account and profile area. A FragmentBackNavigator maps profile, contact, payment,
 * preference, services and migration keys to fragments, and turns linkage, registration, deletion,
 * sign-out, session and pharmacy keys into intents for other activities. Launch behaviour comes
 * from intent extras written by createIntentForScreen or createIntentWithArgs; the private flag
 * getters read them back to choose the start screen and fragment arguments. onCreate sets up
 * payment keys, the screen stream and two subscriptions to the shared RxBus, all held in one
 * CompositeDisposable. The back callback can send the user to the session screen or clear the
 * deeplink extras before stepping back.
 */
package com.rennevo.profile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.account.DeleteAccountRequest;
import app.articles.RxBus;
import app.articles.StringUtils;
import app.repo.CacheManager;
import events.PersonalDetailsMismatchEvent;
import app.messages.send.MessageSendFragment;
import app.payment.ui.AddCardFragment;
import app.linkage.AboutFragment;
import app.linkage.AccountDeletionNhsFragment;
import app.linkage.AccountDetailsFragment;
import app.linkage.AccountMigrationDoneFragment;
import app.linkage.AccountMigrationFragment;
import app.linkage.AdvanceFeaturesFragment;
import app.linkage.ChangePasswordFragment;
import app.linkage.CommunicationPreferenceFragment;
import app.linkage.ContactDetailsFragment;
import app.linkage.ContentPreferencesFragment;
import app.linkage.EditAccountFragment;
import app.linkage.EditContactDetailsFragment;
import app.linkage.InfoDialogFragment;
import app.linkage.PaymentMethodFragment;
import app.linkage.ProfileFragment;
import app.linkage.ServicesFragment;
import app.linkage.UntetheredContactDetailsFragment;
import app.linkage.UntetheredEditContactDetailsFragment;
import app.linkage.UserPracticeFragment;
import app.linkage.VerifyPhoneFragment;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.auth.session.SignOutReason;
import app.ui3.FragmentBackNavigator;
import app.util.DialogHelper;

import com.rennevo.authorization.AuthorizationActivity;
import com.rennevo.base.SessionActivity;
import com.rennevo.payment.activity.PaymentKeys;
import com.rennevo.registration.activity.LinkedRegistrationActivity;
import com.rennevo.alvonia.activity.AlvoNiaActivity;
import com.rennevo.usersession.UserSessionActivity;

import uk.co.patient.rennevo.R;

public class ProfileActivity extends SessionActivity {

  /**
   * Created during construction, so it is ready for the subscriptions added in onCreate and is
   * disposed in onDestroy.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  private ru.terrakok.cicerone.Navigator screenProvider = new FragmentBackNavigator(this, getSupportFragmentManager(),
      R.id.container_fragment) {
    @Override
    protected Fragment createFragment(String screen, Object data) {
      switch (screen) {
        case "EDIT_ACCOUNT_DETAILS_SCREEN":
          return EditAccountFragment.newInstance();
        case "ABOUT_SCREEN":
          return AboutFragment.newInstance();
        case "YOUR_PAYMENT_METHODS_SCREEN":
          return PaymentMethodFragment.newInstance();
        case "PROFILE_OPTIONS_SCREEN":
          // Only in a deeplink flow does the profile fragment receive the start-screen extra;
          // otherwise it gets "". For example, a deeplink with extra "CHANGE_PASSWORD_SCREEN"
          // makes getStartScreen pick "PROFILE_OPTIONS_SCREEN", and this case passes
          // "CHANGE_PASSWORD_SCREEN" on to the fragment.
          return ProfileFragment.newInstance(isDeeplinkFlow() ? getStartScreenExtra() : "");
        case "EDIT_CONTACT_DETAILS_SCREEN":
          return EditContactDetailsFragment.newInstance();
        case "CHANGE_PASSWORD_SCREEN":
          return ChangePasswordFragment.newInstance();
        case "USER_COMMUNICATION_PREFERENCES":
          return CommunicationPreferenceFragment.newInstance();
        case "CONTENT_PREFERENCES":
          return ContentPreferencesFragment.newInstance(false,
              getString(R.string.text_content_pref_description));
        case "PRACTICE_SCREEN":
          return UserPracticeFragment.newInstance();
        case "UNTETHERED_EDIT_CONTACT_DETAILS_SCREEN":
          return UntetheredEditContactDetailsFragment.create();
        case "UNTETHERED_CONTACT_DETAILS_SCREEN":
          return UntetheredContactDetailsFragment.newInstance();
        case "VERIFY_PHONE_SCREEN":
          // The data is cast to String here, so callers must navigate with a String.
          return VerifyPhoneFragment.newInstance((String) data);
        case "ACCOUNT_MIGRATION_SCREEN":
          return AccountMigrationFragment.newInstance();
        case "DONE_ACCOUNT_MIGRATION_SCREEN":
          return AccountMigrationDoneFragment.newInstance((String) data);
        case "USER_ADVANCED_FEATURES":
          return AdvanceFeaturesFragment.getInstance();
        case "ADD_PAYMENT":
          return AddCardFragment.newInstance();
        case "ACCOUNT_DETAILS_SCREEN":
          // Both flags are read from the intent when the fragment is built. After a deeplink back
          // press removes the extras, both read false.
          return AccountDetailsFragment.newInstance(isTotpSetupFlow(), isWidgetFlow());
        case "CONTACT_DETAILS_SCREEN":
          return ContactDetailsFragment.newInstance();
        case "AVAILABLE_SERVICES_SCREEN":
          return ServicesFragment.newInstance();
        case "SERVICE_REQUEST_SCREEN":
          // The data must be a MessageSendArgs for this key, or the cast throws
          // ClassCastException.
          return InfoDialogFragment.newInstanceWithOptions((MessageSendFragment.MessageSendArgs) data);
      }

      // Keys not matched by the switch end up here and throw, so each fragment key needs a case
      // that returns.
      throw new IllegalArgumentException("Screen doesn't exist: " + screen);
    }

    @Override
    protected Intent createActivityIntent(String screen, Object data) {
      switch (screen) {
        case "LINKAGE_FLOW_SCREEN":
          return LinkageFlowActivity.createIntent(ProfileActivity.this);
        case "CHANGE_GP_FLOW_SCREEN":
          // The change-GP key always launches with fixed args, while "LINKAGE_OSU_SCREEN" takes
          // args supplied by the caller through data.
          return LinkedRegistrationActivity.createChangeGpIntent(ProfileActivity.this, new LinkedRegistrationActivity.RegistrationLaunchArgs(true, Boolean.FALSE, false,
              null, null));
        case "LINKAGE_OSU_SCREEN":
          return LinkedRegistrationActivity.createChangeGpIntent(ProfileActivity.this, (LinkedRegistrationActivity.RegistrationLaunchArgs) data);
        case "ACCOUNT_DELETION_SUCCESS_SCREEN":
          return AccountDeletionActivity.createIntent(ProfileActivity.this);
        case "USER_SESSION_SCREEN":
          return UserSessionActivity.createIntent(ProfileActivity.this);
        case "SMART_PHARMACY_SEARCH_SCREEN":
          return AlvoNiaActivity.createWidgetIntent(ProfileActivity.this, false);
        case "AUTHORIZATION_SCREEN":
          final String defaultSignOutReason = SignOutReason.MANUAL_SIGN_OUT.getType();
          // Data that is not a String, including null, falls back to the manual sign-out type. For
          // example, navigating with null data passes SignOutReason.MANUAL_SIGN_OUT.getType().
          final String signOutReason = data instanceof String ? ((String) data) : defaultSignOutReason;
          return AuthorizationActivity.createSignOutIntent(ProfileActivity.this, "sso_logout_screen", signOutReason, false);
        case "PHARMACY_NOMINATION_SCREEN":
          return ProfileNominatedPharmacyActivity.createSkipNominatedIntent(ProfileActivity.this, false);
      }
      // Keys with no case, including every fragment key, return null.
      return null;
    }
  };

  /**
   * Shared event bus. observeMismatchErrors and observeScreenEvents both call events() on it in
   * onCreate, so it must be set before onCreate runs.
   */
  RxBus flowHandler;

  /**
   * Passed to PaymentKeys.init in onCreate, so it must be set before then.
   */
  CacheManager cacheManager;

  /**
   * Sets only the start screen, so every flow flag stays absent and reads false. A non-empty
   * screenToStart therefore becomes the start screen directly.
   */
  public static Intent createIntentForScreen(Context context, String screenToStart) {
    Intent intent = new Intent(context, ProfileActivity.class);
    intent.putExtra("EXTRA_START_SCREEN", screenToStart);
    return intent;
  }

  /**
   * The deeplink, widget and TOTP fields have no getters and are read directly; Java lets the
   * outer class read a nested class's private fields.
   */
  public static Intent createIntentWithArgs(Context context, ProfileLaunchArgs args) {
    Intent intent = new Intent(context, ProfileActivity.class);
    intent.putExtra("EXTRA_START_SCREEN", args.getStartScreen());
    intent.putExtra("EXTRA_VERIFY_EMAIL_WARNING_FLOW", args.isVerifyEmailWarningFlow());
    intent.putExtra("EXTRA_DEEPLINK_FLOW", args.deeplinkFlow);
    intent.putExtra("EXTRA_WIDGET_FLOW", args.widgetFlow);
    intent.putExtra("EXTRA_TOTP_SETUP_FLOW", args.totpSetupFlow);
    return intent;
  }

  @Override
  protected String getStartScreen() {
    // For example: a deeplink with no start extra gives "ACCOUNT_DETAILS_SCREEN"; no deeplink with
    // "ABOUT_SCREEN" gives "ABOUT_SCREEN"; a deeplink with an extra, or neither flag nor extra,
    // gives "PROFILE_OPTIONS_SCREEN". In the deeplink-with-extra case, the profile fragment case
    // forwards the extra.
    if (isDeeplinkFlow() && StringUtils.isEmpty(getStartScreenExtra())) {
      return "ACCOUNT_DETAILS_SCREEN";
    } else if (StringUtils.isNotEmpty(getStartScreenExtra()) && !isDeeplinkFlow()) {
      return getStartScreenExtra();
    } else {
      return "PROFILE_OPTIONS_SCREEN";
    }
  }

  private String getStartScreenExtra() {
    // Returns null when there is no intent or the intent lacks the extra.
    return (getIntent() != null && getIntent().hasExtra("EXTRA_START_SCREEN"))
        ? getIntent().getStringExtra("EXTRA_START_SCREEN") : null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate and before the subscriptions, using the injected cacheManager.
    PaymentKeys.init(this, cacheManager);
    observeScreenEvents();
    observeMismatchErrors();
    toolbar.setNavigationContentDescription(getString(R.string.back_navigation_btn));
    getOnBackPressedDispatcher().addCallback(this, backCallback);
  }

  @Override
  protected boolean shouldShowHomeUp() {
    return true;
  }

  @Override
  protected void onDestroy() {
    // Subscriptions are disposed before super.onDestroy, so no bus or screen event reaches the
    // handlers during teardown.
    disposables.dispose();
    binding = null;
    super.onDestroy();
  }

  private void observeMismatchErrors() {
    // The filter admits only PersonalDetailsMismatchEvent instances, so the cast that follows
    // cannot fail.
    disposables.add(flowHandler.events()
        .filter(ProfileActivity::isMismatchEvent)
        .cast(PersonalDetailsMismatchEvent.class)
        .subscribe(this::showPersonalDetailsMismatch));
  }

  OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
    @Override
    public void handleOnBackPressed() {
      // currentScreen is null-checked before equals. In the verify-email flow, backing out of
      // account details goes to the user session activity instead of stepping back.
      if (screenNavigator.currentScreen() != null && screenNavigator.currentScreen().equals("ACCOUNT_DETAILS_SCREEN") && isVerifyEmailWarningFlow()) {
        ProfileActivity.this.screenNavigator.navigateTo("USER_SESSION_SCREEN");
      } else {
        if (isDeeplinkFlow()) {
          // Removing these extras makes isDeeplinkFlow, isTotpSetupFlow and isWidgetFlow read
          // false, and getStartScreenExtra return null. Fragments created after this, such as
          // profile options, no longer receive deeplink arguments.
          getIntent().removeExtra("EXTRA_DEEPLINK_FLOW");
          getIntent().removeExtra("EXTRA_START_SCREEN");
          getIntent().removeExtra("EXTRA_TOTP_SETUP_FLOW");
          getIntent().removeExtra("EXTRA_WIDGET_FLOW");
        }
        ProfileActivity.this.screenNavigator.navigateBack();
      }
    }
  };

  private static boolean isMismatchEvent(Object event) {
    return event instanceof PersonalDetailsMismatchEvent;
  }

  private void showPersonalDetailsMismatch(PersonalDetailsMismatchEvent event) {
    DialogHelper.showAlert(this,
        getString(R.string.personal_details_mismatch_error_title), event.getMessage(), getString(
            R.string.text_ok));
  }

  private void observeScreenEvents() {
    disposables.add(screenNavigator.screenStream()
        .subscribe(this::handleScreenChange));

    // Every bus event reaches showAccountDeletionDialog, which acts only on DeleteAccountRequest.
    // Supplying an error consumer keeps RxJava from raising OnErrorNotImplementedException when
    // the stream fails.
    disposables.add(flowHandler.events()
        .subscribe(this::showAccountDeletionDialog, ProfileActivity::ignoreError));
  }

  /**
   * Drops the error. The subscription still ends, because RxJava terminates a stream after
   * onError.
   */
  private static void ignoreError(Throwable throwable) {

  }

  private void handleScreenChange(String screen) {
    // Only the migration-done screen shows the action bar; every other key hides it.
    if (screen.equals("DONE_ACCOUNT_MIGRATION_SCREEN")) {
      showActionBar();
    } else {
      hideActionBar();
    }
  }

  private void showAccountDeletionDialog(Object event) {
    if (event instanceof DeleteAccountRequest) {
      // Shown as a dialog under this fragment tag instead of being pushed through the navigator.
      AccountDeletionNhsFragment
          .newInstance()
          .show(getSupportFragmentManager(), "AccountDeletion_NHS_FLow");
    }
  }

  @Override
  protected ru.terrakok.cicerone.Navigator getScreenProvider() {
    return screenProvider;
  }

  private boolean isDeeplinkFlow() {
    // True only when the intent exists, carries the extra, and the extra is true.
    return getIntent() != null && getIntent().hasExtra("EXTRA_DEEPLINK_FLOW")
        && getIntent().getBooleanExtra("EXTRA_DEEPLINK_FLOW", false);
  }

  private boolean isVerifyEmailWarningFlow() {
    // Has no hasExtra check; the false default of getBooleanExtra already covers a missing extra.
    return getIntent() != null && getIntent().getBooleanExtra("EXTRA_VERIFY_EMAIL_WARNING_FLOW", false);
  }

  private boolean isWidgetFlow() {
    return getIntent() != null && getIntent().hasExtra("EXTRA_WIDGET_FLOW")
        && getIntent().getBooleanExtra("EXTRA_WIDGET_FLOW", false);
  }

  private boolean isTotpSetupFlow() {
    return getIntent() != null && getIntent().hasExtra("EXTRA_TOTP_SETUP_FLOW")
        && getIntent().getBooleanExtra("EXTRA_TOTP_SETUP_FLOW", false);

  }

  /**
   * Mutable holder consumed by createIntentWithArgs. All flags default to false and the start
   * screen defaults to "", and each is filled in through its setter before the intent is built.
   */
  public static class ProfileLaunchArgs {
    private boolean verifyEmailWarningFlow = false;
    private String startScreen = "";
    private boolean deeplinkFlow = false;
    private boolean totpSetupFlow = false;
    private boolean widgetFlow = false;

    public String getStartScreen() {
      return startScreen;
    }

    public boolean isVerifyEmailWarningFlow() {
      return verifyEmailWarningFlow;
    }

    public void setDeeplinkFlow(boolean deeplinkFlow) {
      this.deeplinkFlow = deeplinkFlow;
    }

    public void setWidgetFlow(boolean widgetFlow) {
      this.widgetFlow = widgetFlow;
    }


    public void setStartScreen(String startScreen) {
      this.startScreen = startScreen;
    }

    public void setTotpSetupFlow(boolean b) {
      this.totpSetupFlow = b;
    }

    public void setVerifyEmailWarningFlow(boolean verifyEmailWarningFlow) {
      this.verifyEmailWarningFlow = verifyEmailWarningFlow;
    }
  }
}
