/*
 * Runs the GP registration and linkage flow as fragments in container_fragment, and picks the
 * first screen from intent extras once the login view model reports its detail state. Static
 * factories pack flags such as change-GP, welcome, linkage-complete and silent-login into the
 * launching intent. Private getters read those flags back throughout, so the intent acts as shared
 * state, and some extras are removed once consumed. The fragment navigator builds fragments for
 * registration screen codes and intents for codes handled by other activities. onCreate wires the
 * view model observers, a bus subscription for personal-details mismatches, a screen stream that
 * toggles the action bar, the optional silent login and the back-press rules.
 */
package com.rennevo.registration.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.articles.RxBus;
import app.articles.StringUtils;

import app.gp.ui.AlreadyRegisteredFragment;
import app.gp.ui.ChangeGpCompleteFragment;
import app.gp.ui.LinkToGpWithNhsLoginFragment;
import app.gp.ui.PersonalDetailsFragment;
import app.gp.ui.PracticeSearchFragment;
import app.gp.ui.RegistrationCompleteFragment;
import app.gp.ui.RegistrationLetterFragment;
import com.rennevo.registration.fragment.SelectBranchFragment;
import app.gp.ui.SubscribeEmailFragment;

import app.injection.factory.LoginViewModel;

import app.model6.RegistrationFlag;

import app.ui3.FragmentBackNavigator;

import app.util.DialogHelper;
import app.util.ScreenTracker;

import com.rennevo.base.SessionActivity;
import com.rennevo.initialization.InitializationActivity;
import com.rennevo.nhs.activity.NhsPromptActivity;
import com.rennevo.profile.activity.ProfileActivity;
import com.rennevo.usersession.UserSessionActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import injection.CardStatus;

import events.PersonalDetailsMismatchEvent;


public class LinkedRegistrationActivity extends SessionActivity {

    /**
     * errorSource and navigator stay package-private so LinkedRegistrationFieldSetter can assign
     * them. Both must be set before onCreate subscribes to them.
     */
    RxBus errorSource;
    ScreenTracker navigator;
    LoginViewModel viewModel;
    /**
     * Created in onCreate and disposed in onDestroy. It holds the bus and screen-stream
     * subscriptions.
     */
    private CompositeDisposable disposables;
    private ru.terrakok.cicerone.Navigator fragmentNavigator = new FragmentBackNavigator(this, getSupportFragmentManager(), uk.co.patient.rennevo.R.id.container_fragment) {

        // Completion screens call showActionBar as the fragment is built. For the letter question,
        // intentArgs is a Boolean that defaults to false when null. For personal details it is the
        // auth state key String, which is stored on the view model before the fragment is created.
        // Unknown codes throw IllegalArgumentException.
        @Override
        protected Fragment createFragment(String screenCode, Object intentArgs) {
            switch (screenCode) {
                case "REGISTRATION_OR_LINKAGE_COMPLETE_SCREEN":
                    showActionBar();
                    return RegistrationCompleteFragment.newInstance(isNavigateToWelcome(), (String) intentArgs, getWidget());
                case "REGISTRATION_LINK_GP_WITH_NHS_LOGIN_SCREEN":
                    return buildLinkGpFragment();
                case "REGISTRATION_SUBSCRIBE_FOR_EMAIL_SCREEN":
                    return SubscribeEmailFragment.newInstance(isNavigateToWelcome());
                case "REGISTRATION_CHANGE_GP_COMPLETE_SCREEN":
                    showActionBar();
                    return ChangeGpCompleteFragment.newInstance();
                case "REGISTRATION_PRACTICE_SEARCH_WITH_MAP_SCREEN":
                    return PracticeSearchFragment.newInstance();
                case "REGISTRATION_NON_ENGLAND_SCREEN":
                    return AlreadyRegisteredFragment.newInstance();
                case "REGISTRATION_LETTER_QUESTION_SCREEN":
                    return RegistrationLetterFragment.newInstance(new RegistrationLetterFragment.LetterArgs(isChangeGpFlow(), intentArgs != null ? (boolean) intentArgs : false));
                case "REGISTRATION_SELECT_BRANCH_SCREEN":
                    return SelectBranchFragment.newInstance();
                case "REGISTRATION_PERSONAL_DETAILS_SCREEN":
                    getLoginViewModel().setAuthStateKey((String) intentArgs);
                    return PersonalDetailsFragment.newInstance((String) intentArgs, isChangeGpFlow());
                default:
                    throw new IllegalArgumentException("Screen doesn't exist: " + screenCode);
            }
        }

        // Codes served by other activities map to their intents. LINK_TO_GP_SCREEN opens
        // InitializationActivity, and PROFILE_OPTIONS_SCREEN and PRACTICE_SCREEN open
        // ProfileActivity at that screen. The NHS overlay expects intentArgs to be a CardStatus.
        // Any other code yields null.
        @Override
        protected Intent createActivityIntent(String screenCode, Object intentArgs) {
            switch (screenCode) {
                case "USER_SESSION_SCREEN":
                    return UserSessionActivity.createIntent(LinkedRegistrationActivity.this);
                case "LINK_TO_GP_SCREEN":
                    return InitializationActivity.createIntentForScreen(LinkedRegistrationActivity.this, "LINK_TO_GP_SCREEN");
                case "NHS_LOGIN_SUCCESS_NON_GP_OVERLAY_SCREEN":
                    return NhsPromptActivity.createIntent(LinkedRegistrationActivity.this,(CardStatus) intentArgs);
                case "PROFILE_OPTIONS_SCREEN":
                    return ProfileActivity.createIntentForScreen(LinkedRegistrationActivity.this, "PROFILE_OPTIONS_SCREEN");
                case "PRACTICE_SCREEN":
                    return ProfileActivity.createIntentForScreen(LinkedRegistrationActivity.this, "PRACTICE_SCREEN");
                default:
                    return null;
            }
        }
    };
    /**
     * Outside the welcome case, back from practice search in the change-GP flow goes to
     * PRACTICE_SCREEN in ProfileActivity. Back from the registration or linkage complete screen is
     * swallowed, and any other screen exits. For example, on practice search with the welcome flag
     * false and change-GP false, the outer test passes, the first inner test fails and exit()
     * runs.
     */
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // From the first registration screens of the welcome flow, back leads to GP linking
            if ((!screenNavigator.currentScreen().equals("REGISTRATION_PRACTICE_SEARCH_WITH_MAP_SCREEN") && !screenNavigator.currentScreen().equals("REGISTRATION_LINK_GP_WITH_NHS_LOGIN_SCREEN")) || !isNavigateToWelcome()) {
                if (screenNavigator.currentScreen().equals("REGISTRATION_PRACTICE_SEARCH_WITH_MAP_SCREEN") && isChangeGpFlow()) {
                    screenNavigator.navigateTo("PRACTICE_SCREEN");
                } else if (!screenNavigator.currentScreen().equals("REGISTRATION_OR_LINKAGE_COMPLETE_SCREEN")) {
                    screenNavigator.exit();
                }
            } else {
                screenNavigator.navigateTo("LINK_TO_GP_SCREEN");
            }
        }
    };

    /**
     * Carries the change-GP flag, organisation id and error code. FLAG_ACTIVITY_CLEAR_TOP closes
     * activities above an instance of this activity that is already in the task. With a non-empty
     * error code, navigateAfterState opens the link-GP screen.
     */
    public static Intent createChangeGpIntent(Context context, RegistrationLaunchArgs registrationLaunchArgs) {
        Intent intent = new Intent(context, LinkedRegistrationActivity.class);
        intent.putExtra("KEY_CHANGE_GP_FLOW", registrationLaunchArgs.getChangeGpFlow());
        intent.putExtra("KEY_ORG_ID", registrationLaunchArgs.orgId);
        intent.putExtra("KEY_ERROR_CODE", registrationLaunchArgs.errorCode);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Only sets the widget value, which the completion fragment receives through getWidget.
     */
    public static Intent createWidgetIntent(Context context, String widget) {
        Intent intent = new Intent(context, LinkedRegistrationActivity.class);
        intent.putExtra("KEY_WIDGET", widget);
        return intent;
    }

    /**
     * With navigateToRegistrationComplete true and no linkage flag, navigateAfterState opens the
     * completion screen with IS_REGISTRATION_COMPLETE.
     */
    public static Intent createRegistrationCompleteIntent(Context context, boolean navigateToRegistrationComplete, boolean navigateToWelcome) {
        Intent intent = new Intent(context, LinkedRegistrationActivity.class);
        intent.putExtra("KEY_NAVIGATE_TO_WELCOME_SCREEN", navigateToWelcome);
        intent.putExtra("KEY_NAVIGATE_TO_REGISTRATION_COMPLETE_SCREEN", navigateToRegistrationComplete);
        return intent;
    }

    /**
     * Always sets linkage-complete and silent-login, so onCreate starts a silent login unless
     * alreadyLinked is true. navigateAfterState then picks a completion screen from the
     * already-linked and change-GP flags.
     */
    public static Intent createLinkageCompleteIntent(Context context, RegistrationLaunchArgs registrationLaunchArgs) {
        Intent intent = new Intent(context, LinkedRegistrationActivity.class)
                .putExtra("KEY_LINKAGE_COMPLETE", true)
                .putExtra("KEY_SILENT_LOGIN_REQUIRED", true)
                .putExtra("KEY_CHANGE_GP_FLOW", registrationLaunchArgs.changeGpFlow)
                .putExtra("KEY_ALREADY_LINKED_USER", registrationLaunchArgs.alreadyLinked)
                .putExtra("KEY_NAVIGATE_TO_WELCOME_SCREEN", registrationLaunchArgs.getNavigateToWelcome());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * disposables must exist before the subscribe calls add to it. The detail-state observer is
     * registered before loadDetails, and the silent-login observer before handleSilentLogin.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new CompositeDisposable();
        observeRegistrationState();
        getLoginViewModel().loadDetails();
        subscribeToErrors();
        subscribeToNavigation();
        observeSilentLogin();
        handleSilentLogin();
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    protected void onDestroy() {
        // Disposal stops the bus and screen-stream subscriptions from calling into a destroyed
        // activity. LiveData observers are removed by the lifecycle instead.
        disposables.dispose();
        binding = null;
        super.onDestroy();
    }

    @Override
    protected boolean shouldShowHomeUp() {
        return true;
    }

    /**
     * Fetched lazily with the inherited viewModelFactory. ViewModelProvider returns the same
     * instance within this activity's scope, so repeat calls and createFragment share it.
     */
    private LoginViewModel getLoginViewModel() {
        if (viewModel == null) {

            viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        }

        return viewModel;
    }

    /**
     * Checks run in priority order: linkage complete, then registration complete, then a pending
     * error code, then the branch flag. For example, linkage complete with already-linked false
     * and change-GP false gives the completion screen with IS_LINKAGE_COMPLETE.
     * hasSelectedBranches is unboxed, so a null value throws NullPointerException once the earlier
     * checks fail.
     */
    private void navigateAfterState(Boolean hasSelectedBranches) {
        if (isLinkageComplete()) {
            if (isAlreadyLinkedUser()) {
                navigator.navigateTo("REGISTRATION_OR_LINKAGE_COMPLETE_SCREEN", RegistrationFlag.IS_ALREADY_LINKAGE_COMPLETED.getValue());
            } else if (!isChangeGpFlow()) {
                navigator.navigateTo("REGISTRATION_OR_LINKAGE_COMPLETE_SCREEN", RegistrationFlag.IS_LINKAGE_COMPLETE.getValue());
            } else {
                navigator.navigateTo("REGISTRATION_CHANGE_GP_COMPLETE_SCREEN");
            }
        } else if(isNavigateToRegistrationComplete()){
            navigator.navigateTo("REGISTRATION_OR_LINKAGE_COMPLETE_SCREEN", RegistrationFlag.IS_REGISTRATION_COMPLETE.getValue());
        } else if (StringUtils.isNotEmpty(getErrorCode())) {
            navigator.navigateTo("REGISTRATION_LINK_GP_WITH_NHS_LOGIN_SCREEN");
        } else if (hasSelectedBranches) {
            navigator.navigateTo("REGISTRATION_PRACTICE_SEARCH_WITH_MAP_SCREEN");
        } else {
            navigator.navigateTo("REGISTRATION_LINK_GP_WITH_NHS_LOGIN_SCREEN");
        }
    }

    /**
     * Shows the event's own message under a fixed title with a single OK button.
     */
    private void showPersonalDetailsMismatch(PersonalDetailsMismatchEvent event) throws Throwable {
        DialogHelper.showAlert(this,
                getString(uk.co.patient.rennevo.R.string.personal_details_mismatch_error_title),
                event.getMessage(),
                getString(uk.co.patient.rennevo.R.string.text_ok));
    }

    /**
     * Called for each code from the screen stream. The action bar shows only for the two
     * completion screens and the NHS overlay, and hides for every other code.
     */
    private void handleScreenClosed(String screenCode) throws Throwable {
        if (!"REGISTRATION_OR_LINKAGE_COMPLETE_SCREEN".equals(screenCode) && !"NHS_LOGIN_SUCCESS_NON_GP_OVERLAY_SCREEN".equals(screenCode) && !"REGISTRATION_CHANGE_GP_COMPLETE_SCREEN".equals(screenCode)) {
            hideActionBar();
        } else {
            showActionBar();
        }
    }

    /**
     * Runs only for intents carrying KEY_SILENT_LOGIN_REQUIRED, which among the factories here
     * only createLinkageCompleteIntent sets. The change-GP flow refreshes patient info before
     * loading the session.
     */
    private void handleSilentLogin() {
        if (isSilentLoginRequired() && !isAlreadyLinkedUser()) {
            if (isChangeGpFlow()) {
                getLoginViewModel().refreshPatientInfo();
            }
            getLoginViewModel().loadSession();
        }
    }

    /**
     * Removing the extra makes any later isSilentLoginRequired check on this intent return false.
     * Only a true result for a user not already linked navigates. result is unboxed, so null
     * throws NullPointerException.
     */
    private void handleSilentLoginResult(Boolean result) {
        getIntent().removeExtra("KEY_SILENT_LOGIN_REQUIRED");
        if (result && !isAlreadyLinkedUser()) {
            if (isChangeGpFlow()) {
                navigator.navigateTo("REGISTRATION_CHANGE_GP_COMPLETE_SCREEN");
            } else {
                navigator.navigateTo("REGISTRATION_OR_LINKAGE_COMPLETE_SCREEN", RegistrationFlag.IS_LINKAGE_COMPLETE.getValue());
            }
        }
    }

    /**
     * Keeps only PersonalDetailsMismatchEvent instances from the shared bus, and the filter
     * guarantees the following cast succeeds.
     */
    private void subscribeToErrors() {
        disposables.add(errorSource.toObservable()
                .filter(LinkedRegistrationActivity::isErrorEvent)
                .cast(PersonalDetailsMismatchEvent.class)
                .subscribe(this::showPersonalDetailsMismatch));
    }

    private void subscribeToNavigation() {
        disposables.add(navigator.screenStream().subscribe(this::handleScreenClosed));
    }

    /**
     * Reads the org id and error code before clearing them, so only the first link-GP fragment
     * built from this intent receives them.
     */
    private LinkToGpWithNhsLoginFragment buildLinkGpFragment() {
        String orgId = getOrgId();
        String errorCode = getErrorCode();
        clearIntentExtras();
        return LinkToGpWithNhsLoginFragment.newInstance(isChangeGpFlow(), orgId, errorCode, isNavigateToWelcome());
    }

    private void clearIntentExtras() {
        getIntent().removeExtra("KEY_ORG_ID");
        getIntent().removeExtra("KEY_ERROR_CODE");
    }

    /**
     * Returns null rather than a start screen code, and navigateAfterState chooses the first
     * screen from the intent and the detail state.
     */
    @Override
    protected String getStartScreen() {
        return null;
    }

    @Override
    protected ru.terrakok.cicerone.Navigator getScreenProvider() {
        return fragmentNavigator;
    }

    private String getErrorCode() {
        return getIntent().getStringExtra("KEY_ERROR_CODE");
    }

    private String getOrgId() {
        return getIntent().getStringExtra("KEY_ORG_ID");
    }

    private void observeRegistrationState() {
        getLoginViewModel().getDetailState().observe(this, this::navigateAfterState);
    }

    private boolean isAlreadyLinkedUser() {
        return getIntent().getBooleanExtra("KEY_ALREADY_LINKED_USER", false);
    }

    private boolean isChangeGpFlow() {
        return getIntent().getBooleanExtra("KEY_CHANGE_GP_FLOW", false);
    }

    private String getWidget() {
        return getIntent().getStringExtra("KEY_WIDGET");
    }

    private boolean isLinkageComplete() {
        return getIntent().getBooleanExtra("KEY_LINKAGE_COMPLETE", false);
    }

    private boolean isNavigateToWelcome() {
        return getIntent().getBooleanExtra("KEY_NAVIGATE_TO_WELCOME_SCREEN", false);
    }

    private boolean isNavigateToRegistrationComplete() {
        return getIntent().getBooleanExtra("KEY_NAVIGATE_TO_REGISTRATION_COMPLETE_SCREEN", false);
    }

    private boolean isSilentLoginRequired() {
        return getIntent().getBooleanExtra("KEY_SILENT_LOGIN_REQUIRED", false);
    }

    /**
     * Declared with throws Throwable so it fits the RxJava Predicate passed to filter.
     */
    private static boolean isErrorEvent(Object e) throws Throwable {
        return e instanceof PersonalDetailsMismatchEvent;
    }

    private void observeSilentLogin() {
        getLoginViewModel().getErrorState().observe(this, this::handleSilentLoginResult);
    }

    /**
     * Bundles launch values for createChangeGpIntent and createLinkageCompleteIntent. The outer
     * class reads orgId, errorCode and alreadyLinked directly, because only two fields have
     * getters.
     */
    public static class RegistrationLaunchArgs {
        private boolean changeGpFlow;
        private boolean navigateToWelcome;
        private String orgId;
        private String errorCode;
        private boolean alreadyLinked;

        /**
         * alreadyLinked is a Boolean unboxed into a primitive field, so passing null throws
         * NullPointerException.
         */
        public RegistrationLaunchArgs(boolean changeGpFlow, Boolean alreadyLinked, boolean navigateToWelcome, String orgId, String errorCode) {
            this.changeGpFlow = changeGpFlow;
            this.navigateToWelcome = navigateToWelcome;
            this.orgId = orgId;
            this.errorCode = errorCode;
            this.alreadyLinked = alreadyLinked;
        }

        public boolean getChangeGpFlow() {
            return changeGpFlow;
        }

        public boolean getNavigateToWelcome() {
            return navigateToWelcome;
        }
    }
}
