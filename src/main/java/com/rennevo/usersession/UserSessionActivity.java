/*
 * Hosts the signed-in session screen. It has a bottom radio bar of tabs, and both the tab
 * fragments and every other feature activity are reached by passing string screen keys to
 * screenRouter, which fragmentHost resolves. On start it attaches to UserSessionPresenter, and the
 * presenter calls back through the UserSessionView methods. showUserSession sets up the toolbar,
 * home-screen widgets, the first tab and the RxBus subscription, in that order. handleDeepLink
 * turns deep links into screen keys and first stores the link's AppointmentFlowArgs in the view
 * model, so launched activities can read it. Play in-app updates are checked, offered in a
 * non-cancelable dialog and started with request code 10001, and the Intent "widget" extra is set
 * around some navigations so the prescription screen can tell it came from a widget.
 */
package com.rennevo.usersession;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.rennevo.appointments.activity.AppointmentBookActivity;
import com.rennevo.appointments.activity.AppointmentDetailsActivity;
import com.rennevo.appointments.activity.AppointmentsActivity;
import com.rennevo.authorization.AuthorizationActivity;
import com.rennevo.base.PracticeMessageActivity;
import com.rennevo.base.SessionActivity;
import com.rennevo.cdswidget.CdsWidgetActivity;
import com.rennevo.ellazo.activity.PelteNorActivity;
import com.rennevo.deeplink.activity.DeepLinkErrorActivity;
import com.rennevo.gpsharedrecord.GPSharedRecordHistoryActivity;
import com.rennevo.healthrecords.HealthRecordsActivity;
import com.rennevo.home.activity.AddPhoneNumberActivity;
import com.rennevo.home.activity.AvailableServicesActivity;
import com.rennevo.hubs.activity.ReadDetailActivity;
import com.rennevo.medicalrecords.MedicalRecordsActivity;
import com.rennevo.medicalrecords.activity.VaccinationDetailActivity;
import com.rennevo.medicationreminders.activity.MedicationRemindersActivity;
import com.rennevo.messages.MessagesActivity;
import com.rennevo.nhs.activity.NhsPromptActivity;
import com.rennevo.notification.activity.NotificationsActivity;
import com.rennevo.renriza.activity.RenriZaActivity;
import com.rennevo.prescriptions.activity.PrescriptionRequestDetailsActivity;
import com.rennevo.prescriptions.activity.RequestPrescriptionActivity;
import com.rennevo.profile.activity.LinkageFlowActivity;
import com.rennevo.profile.activity.ProfileActivity;
import com.rennevo.profile.activity.ProfileNominatedPharmacyActivity;
import com.rennevo.proxyuser.ProxyUsersActivity;
import com.rennevo.registration.activity.LinkedRegistrationActivity;
import com.rennevo.alvonia.activity.AlvoNiaActivity;
import com.rennevo.alvonia.activity.AlvoNiaServicesActivity;
import com.rennevo.triage.activity.TriageActivity;
import com.rennevo.widgets.widgetprovider.WidgetErrorType;

import account.HomeItem;
import app.config.NavigationState;
import app.config.StaticServiceModel;
import app.config.UserAccount;

import analytics2.AnalyticsTracker;

import app.arrival.FlagHolder;
import app.arrival.TextHolder;
import app.arrival.UpdateStatusHolder;
import app.arrival.UpdateStep;

import app.di2.AppointmentDeepLinkModel;

import appointmentlinks.AppointmentIdResolver;

import app.auth.session.SignOutReason;

import app.articles.RxBus;
import app.articles.StringUtils;

import app.databinding.MainLayoutBinding;

import app.appointment.AppointmentFlowArgs;
import app.appointment.ServiceProviderSummary;

import app.home.feed.NavigationEvent;

import app.ui.dialog.HomeFragment;
import app.ui.dialog.InAppUpdateFragment;
import app.ui.dialog.LinkGpFragment;

import app.session2.Route;

import app.messages.send.MessageDetailFragment;
import app.messages.send.MessageSendFragment;

import moreui.MoreFeatureOptionsFragment;


import injection.CardStatus;

import notifications.NotificationCountChanged;

import model.SmartPharmacyServicesArgs;

import app.prescription2.PrescriptionsContainerFragment;

import app.token.PharmacyEvent;

import app.formatting.ReminderDateFormatter;

import app.banners.CardModel;

import sessioncontract.UserSessionPresenter;
import sessioncontract.UserSessionView;

import app.reads.ReadArticlesFragment;

import app.ui3.DebouncedClickListener;
import app.ui3.FragmentBackNavigator;

import uk.co.patient.rennevo.R;

import app.user.UserModel;

import app.util.AccessibilityHelper;
import app.util.ScreenTracker;
import app.util.SettingsStore;

import app.booking3.VaccinationRecord;

import app.widget.WidgetPrefs;

import java.util.HashMap;
import java.util.TimeZone;

public class UserSessionActivity extends SessionActivity implements UserSessionView, com.google.android.play.core.install.InstallStateUpdatedListener {
    /**
     * Bottom tab bar, looked up in applyUserSession, so it is null until showUserSession has run.
     * Once selectInitialTab registers its listener, checking a different button here re-enters
     * onNavigationItemSelected.
     */
    private RadioGroup navigationGroup;
    /**
     * Rebuilt on every onStart from the toolbar binding, in the order two, three, one, five, four.
     * The array is handed to AccessibilityHelper on each tab change.
     */
    RadioButton[] navigationButtons;
    /**
     * Holds the RxBus subscription created in subscribeToEvents; onDestroy clears it.
     */
    private io.reactivex.rxjava3.disposables.CompositeDisposable eventSubscription;
    /**
     * Latest count from the presenter; onCreateOptionsMenu reads it every time the menu is
     * rebuilt.
     */
    private int notificationCount;
    private TextView titleView;
    private View toolbarShadow;
    /**
     * False until showUserSession runs. While false, each onStart asks the presenter to load the
     * session; after that, starts only refresh notifications and the update check.
     */
    private boolean navigationReady;
    /**
     * Created afresh in every onStart and registered as the install-state listener; onStop
     * unregisters it.
     */
    private com.google.android.play.core.appupdate.AppUpdateManager inAppUpdateManager;

    UserSessionPresenter sessionPresenter;
    RxBus eventBus;
    ScreenTracker screenRouter;
    SettingsStore settingsStore;

    /**
     * Intent extra key holding the AppointmentFlowArgs that the PROVIDER case of selectInitialTab
     * reads.
     */
    private static String deepLinkExtraKey = "EXTRA_DEEP_LINK";

    /**
     * Resolves screen keys from screenRouter. Tab content goes through createFragment into
     * R.id.content_container, and every other key goes through createActivityIntent as a separate
     * activity.
     */
    private ru.terrakok.cicerone.Navigator fragmentHost = new FragmentBackNavigator(this, getSupportFragmentManager(), R.id.content_container) {
        // Builds the fragment for a tab key and checks the matching bar button, so the bar follows
        // the shown screen even when navigation did not start from a tap. RadioGroup.check only
        // notifies the listener when the checked id changes. The action bar is hidden before each
        // fragment is built, and LINK_TO_GP_SCREEN shares the prescriptions button. Any other key
        // throws IllegalArgumentException.
        @Override
        protected Fragment createFragment(String screen, Object data) {
            hideActionBar();
            switch (screen) {
                case "HOME_SCREEN":
                    navigationGroup.check(R.id.navigation_home);
                    // data is the home launch reason from selectTab: the first home item's id, or
                    // an empty string.
                    return HomeFragment.newInstance((String) data);
                case "PRESCRIPTION_SCREEN":
                    navigationGroup.check(R.id.navigation_prescriptions);
                    // The widget flag is read from the Intent extra when the fragment is built,
                    // not from the navigation data, so callers must set the extra before
                    // navigating.
                    return PrescriptionsContainerFragment.newInstance(isWidgetLaunch());
                case "NAVIGATION_MORE_SCREEN":
                    navigationGroup.check(R.id.navigation_more);
                    return MoreFeatureOptionsFragment.newInstance();
                case "LINK_TO_GP_SCREEN":
                    navigationGroup.check(R.id.navigation_prescriptions);
                    return LinkGpFragment.newInstance();
                case "PA_READ":
                    navigationGroup.check(R.id.navigation_hub);
                    return ReadArticlesFragment.newInstance();
            }
            throw new IllegalArgumentException("Screen doesn't exist: " + screen);
        }

        // Maps the remaining keys to intents for other activities, casting data to the type each
        // target expects; a key with no case yields null. Passing data of the wrong type for a key
        // throws ClassCastException at the cast.
        @Override
        protected Intent createActivityIntent(String screen, Object data) {
            switch (screen) {
                case "MESSAGES_SCREEN":
                    return MessagesActivity.createMessagesListIntent(UserSessionActivity.this);
                case "SEND_MESSAGE_SCREEN":
                    return MessagesActivity.createSendMessageIntent(UserSessionActivity.this);
                case "MESSAGE_DETAILS_SCREEN": {
                    MessageDetailFragment.MessageDetailArgs args = (MessageDetailFragment.MessageDetailArgs) data;
                    return MessagesActivity.createMessageDetailIntent(UserSessionActivity.this, args.getMessageId(), args.isReplyEnabled());
                }
                case "PRESCRIPTION_REQUEST_DETAILS_SCREEN":
                    return PrescriptionRequestDetailsActivity.createIntent(UserSessionActivity.this);
                case "PROFILE_SCREEN":
                    // Deep links pass ProfileLaunchArgs; any other data is taken as the name of
                    // the profile screen to open.
                    if (data instanceof ProfileActivity.ProfileLaunchArgs) {
                        return ProfileActivity.createIntentWithArgs(UserSessionActivity.this, (ProfileActivity.ProfileLaunchArgs) data);
                    }
                    return ProfileActivity.createIntentForScreen(UserSessionActivity.this, (String) data);
                case "VERIFY_EMAIL_SCREEN":
                    return ProfileActivity.createIntentForScreen(UserSessionActivity.this, "ACCOUNT_MIGRATION_SCREEN");
                case "MEDICAL_RECORDS_FLOW":
                    // Arguments come from the view model's medical records args, not from data.
                    return MedicalRecordsActivity.createIntent(UserSessionActivity.this, getViewModel().getMedicalRecordsArgs());
                case "HEALTH_RECORDS_FLOW":
                    return HealthRecordsActivity.createIntent(UserSessionActivity.this);
                case "PROXY_USERS_FLOW":
                    return ProxyUsersActivity.createIntent(UserSessionActivity.this);
                case "AUTHORIZATION_SCREEN": {
                    // The sign-out type defaults to manual sign-out; a String passed as data
                    // replaces it.
                    String logoutType = SignOutReason.MANUAL_SIGN_OUT.getType();

                    if (data instanceof String) {
                        logoutType = (String) data;
                    }

                    return AuthorizationActivity.createSignOutIntent(UserSessionActivity.this, "sso_logout_screen", logoutType,
                            false);
                }
                case "PATIENT_CARE_SCREEN":
                    // Null data becomes an empty string. selectTab's plain navigateTo for the
                    // appointments tab therefore reaches the last branch of buildRenriZaIntent and
                    // opens the service screen with an empty service id.
                    return buildRenriZaIntent(data == null ? "" : data);
                case "NOTIFICATIONS_SCREEN":
                    return NotificationsActivity.createIntent(UserSessionActivity.this);
                case "NOMINATE_PHARMACY":
                    return AlvoNiaActivity.createDashboardIntent(UserSessionActivity.this, (String) data);
                case "TRIAGE":
                    return TriageActivity.createIntent(UserSessionActivity.this, (TriageActivity.TriageActivityArgs) data);
                case "WELCOME_MESSAGE_DETAILS_SCREEN": {
                    return PracticeMessageActivity.createPopupIntent(UserSessionActivity.this, getString(R.string.home_section_welcome_message_title), (String) data);
                }
                case "REQUEST_PRESCRIPTION_SCREEN":
                    // Null data means false; otherwise data must be a Boolean, as in the
                    // NO_REPEAT_MEDS widget path, which passes Boolean.TRUE.
                    return RequestPrescriptionActivity.createIntentFromWidget(UserSessionActivity.this, data != null ? (boolean) data : false);
                case "LINKAGE_COMPLETED_SCREEN":
                    return LinkedRegistrationActivity.createLinkageCompleteIntent(UserSessionActivity.this, (LinkedRegistrationActivity.RegistrationLaunchArgs) data);
                case "NHS_LOGIN_SUCCESS_NON_GP_OVERLAY_SCREEN":
                    return NhsPromptActivity.createIntent(UserSessionActivity.this, (CardStatus) data);
                case "APPOINTMENT_DETAILS_SCREEN":
                    return AppointmentDetailsActivity.createIntent(UserSessionActivity.this, (AppointmentDetailsActivity.DetailsParams) data);
                case "APPOINTMENTS_SCREEN":
                    return AppointmentsActivity.createLaunchIntent(UserSessionActivity.this, (AppointmentDeepLinkModel) data, false);
                case "ACCOUNT_LINKAGE_SCREEN":
                    return LinkageFlowActivity.createIntent(UserSessionActivity.this);
                case "READ_DETAIL_SCREEN":
                    return ReadDetailActivity.createIntent(UserSessionActivity.this, (NavigationEvent) data);
                case "DEEP_LINK_ERROR_SCREEN":
                    return DeepLinkErrorActivity.createIntent(UserSessionActivity.this);
                case "AVAILABLE_SERVICES_SCREEN":
                    return AvailableServicesActivity.createServiceIntent(UserSessionActivity.this, (MessageSendFragment.MessageSendArgs) data);
                case "CLINICAL_RESEARCH_STUDIES":
                    // Reads the link from the view model rather than data; handleDeepLink stores
                    // it there before navigating.
                    return PelteNorActivity.createIntent(UserSessionActivity.this, getViewModel().getDeepLinkData().getValue());
                case "SMART_PHARMACY_SERVICES":
                    return AlvoNiaServicesActivity.createIntent(UserSessionActivity.this, (SmartPharmacyServicesArgs) data);
                case "VACCINATION_DETAIL_SCREEN":
                    return VaccinationDetailActivity.createIntent(UserSessionActivity.this, (VaccinationRecord) data);
                // Like the clinical research case, the reminder notification intent gets the deep
                // link stored by handleDeepLink.
                case "MEDICATION_REMINDERS": return MedicationRemindersActivity.createNotificationIntent(UserSessionActivity.this, getViewModel().getDeepLinkData().getValue());
                case "SELECT_MEDICATION_REMINDERS": return MedicationRemindersActivity.createSelectMedicationIntent(UserSessionActivity.this, true);
                case "GP_SHARED_RECORD_HISTORY_SCREEN": return GPSharedRecordHistoryActivity.createIntent(UserSessionActivity.this);
                case "PHARMACY_NOMINATION_SCREEN": return ProfileNominatedPharmacyActivity.createSkipNominatedIntent(UserSessionActivity.this, false);
                // Null data becomes an empty string; the order-status widget path passes a label
                // string here.
                case "WIDGET_NOMINATE_PHARMACY": return ProfileNominatedPharmacyActivity.createIntentFromWidget(UserSessionActivity.this, data != null ? (String) data : "");
                case "ADD_PHONE_SCREEN" : return AddPhoneNumberActivity.createIntent(UserSessionActivity.this);
                case "WIDGET_LINK_GP":
                    // Same null handling as WIDGET_NOMINATE_PHARMACY; both widget deep link paths
                    // pass a label string.
                    return LinkedRegistrationActivity.createWidgetIntent(UserSessionActivity.this, data != null ? (String) data : "");
                case "LINKAGE_OSU_SCREEN": {
                    return LinkedRegistrationActivity.createChangeGpIntent(UserSessionActivity.this, (LinkedRegistrationActivity.RegistrationLaunchArgs) data);
                }
                case "APPOINTMENT_BOOK_SCREEN":
                    return AppointmentBookActivity.createIntent(UserSessionActivity.this);
                // Any data that is not a String leaves the URL empty.
                case "CDS_WIDGET_QUESTIONNAIRE": {
                    String url = "";
                    if (data instanceof String) {
                        url = (String) data;
                    }
                    return CdsWidgetActivity.createIntent(UserSessionActivity.this, url);
                }
            }
            return null;
        }
    };

    @Override
    protected ru.terrakok.cicerone.Navigator getScreenProvider() {
        // Gives the base session activity the navigator defined above.
        return fragmentHost;
    }

    /**
     * Enabled from creation, so every system back press reaches screenRouter.exit() instead of the
     * default activity handling.
     */
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {

        @Override
        public void handleOnBackPressed() {
            screenRouter.exit();
        }
    };

    /**
     * Plain launch with no HOME_APPOINTMENT extra, so selectInitialTab opens the home tab.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, UserSessionActivity.class);
    }

    /**
     * screen is stored under HOME_APPOINTMENT and read once by selectInitialTab. The values it
     * recognises are HOME_APPOINTMENT, PRESCRIPTION_SCREEN, BOOK_APPOINTMENT, HOME_SCREEN,
     * HUB_SCREEN, PROVIDER and NAVIGATION_MORE_SCREEN.
     */
    public static Intent createHomeAppointmentIntent(Context context, String screen) {
        return new Intent(context, UserSessionActivity.class).putExtra("HOME_APPOINTMENT", screen);
    }

    /**
     * Returns null; the first screen is chosen instead by selectInitialTab after the presenter
     * delivers the user session.
     */
    @Override
    protected String getStartScreen() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_session;
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindSession();
    }

    /**
     * 10001 is the request code both update-flow starters pass to startUpdateFlowForResult. Any
     * result other than RESULT_OK, including a cancel, is reported as a declined update.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && resultCode != RESULT_OK) {
            sessionPresenter.onUpdateDeclined();
        }
    }

    /**
     * The back callback is bound to this activity's lifecycle, so the dispatcher drops it when the
     * activity is destroyed.
     */
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    /**
     * Runs again after each invalidateOptionsMenu from showNotificationCount. Example: with a
     * count of 3 the item is enabled, the badge shows "3", and a tap logs analytics and opens
     * NOTIFICATIONS_SCREEN. With 0 the item is disabled and the badge hidden. The click listener
     * sits on the custom action view because that view, not the menu item, receives the touches.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notification, menu);

        MenuItem mismatch = menu.findItem(R.id.action_notifications);
        TextView mismatches = (TextView) mismatch.getActionView().findViewById(R.id.tv_count);
        if (notificationCount > 0) {
            mismatch.setEnabled(true);
            mismatches.setVisibility(View.VISIBLE);
            mismatches.setText(String.valueOf(notificationCount));
            mismatch.getActionView().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.NOTIFICATIONS);
                    screenRouter.navigateTo("NOTIFICATIONS_SCREEN");
                }
            });
        } else {
            mismatch.setEnabled(false);
            mismatches.setVisibility(View.GONE);
        }

        return true;
    }

    /**
     * Stores the count, forces the menu to be rebuilt, and posts NotificationCountChanged on the
     * bus for other subscribers.
     */
    @Override
    public void showNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
        invalidateOptionsMenu();
        eventBus.send(new NotificationCountChanged());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the bus subscription so handleNavigationEvent stops running for a destroyed
        // activity.
        if (eventSubscription != null) eventSubscription.clear();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Presenter callbacks are delivered between attachView here and detachView in onStop.
        sessionPresenter.attachView(this);
        bindNavigationViews();
    }

    /**
     * Runs on every start. The session is loaded only while navigationReady is false, but
     * notifications and the update check are refreshed each time. A new AppUpdateManager is
     * registered on each start, matching the unregister in onStop.
     */
    private void bindNavigationViews() {
        if (!navigationReady) {
            sessionPresenter.loadUserSession();
        }
        sessionPresenter.loadNotifications();
        sessionPresenter.checkForUpdates();
        inAppUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this);
        inAppUpdateManager.registerListener(UserSessionActivity.this);
        navigationButtons = new RadioButton[]{
                ((MainLayoutBinding) binding).toolbarInclude.optionTwo,
                ((MainLayoutBinding) binding).toolbarInclude.optionThree,
                ((MainLayoutBinding) binding).toolbarInclude.optionOne,
                ((MainLayoutBinding) binding).toolbarInclude.optionFive,
                ((MainLayoutBinding) binding).toolbarInclude.optionFour};
    }

    @Override
    protected void onStop() {
        super.onStop();
        sessionPresenter.detachView();
        if (inAppUpdateManager != null) {
            inAppUpdateManager.unregisterListener(this);
        }
    }

    /**
     * Presenter entry point for update checks. force lets an available immediate update open the
     * prompt; an update that has already downloaded is handled whatever force is.
     */
    @Override
    public void checkForAppUpdate(boolean force) {
        observeInAppUpdates(force);
    }

    private void observeInAppUpdates(boolean force) {
        inAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(userUpdate -> handleUpdateState(force, userUpdate));
    }

    /**
     * Example: status DOWNLOADED goes to showUpdateDialog(UPDATE_DOWNLOADED) even when force is
     * false. With force true, availability UPDATE_AVAILABLE and IMMEDIATE allowed, the
     * update-available prompt opens; any other state does nothing.
     */
    private void handleUpdateState(boolean force, com.google.android.play.core.appupdate.AppUpdateInfo result) {
        if (result.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateDialog(UpdateStep.UPDATE_DOWNLOADED);
        } else if (force && result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            showUpdateDialog(UpdateStep.UPDATE_AVAILABLE);
        }
    }

    /**
     * Shows the blocking install dialog only when done is false. Confirming installs the update;
     * dismissing tells the presenter the update is declined and postponed.
     */
    @Override
    public void onUpdateDownloaded(boolean done) {
        if (!done) {
            InAppUpdateFragment dialog = InAppUpdateFragment.newInstance(UpdateStep.UPDATE_DOWNLOADED);
            dialog.setCancelable(false);
            dialog.setCallbacks(
                    () -> installUpdate(),
                    () -> finishUpdateFlow()
            );
            dialog.show(getSupportFragmentManager(), InAppUpdateFragment.class.getName());
        }
    }

    /**
     * Play Core install-state callback, live between onStart and onStop. A finished download takes
     * the same path as one found by handleUpdateState.
     */
    @Override
    public void onStateUpdate(InstallState installState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateDialog(UpdateStep.UPDATE_DOWNLOADED);
        }
    }

    /**
     * Handles bus events that pass isSubscriptionEvent, on the main thread. A TextHolder with
     * PRESCRIPTION_SCREEN checks the prescriptions button, and the bar listener then switches the
     * tab. UpdateStatusHolder steps mirror the update dialog: a closed banner declines,
     * SHOW_IN_APP_UPDATE starts the immediate flow, and INSTALL_UPDATE completes a downloaded
     * update. A FlagHolder only matters while the hub tab is checked.
     */
    private void handleNavigationEvent(Object data) throws Throwable {
        if (data instanceof TextHolder && "PRESCRIPTION_SCREEN".equals(((TextHolder) data).getText())) {
            navigationGroup.check(R.id.navigation_prescriptions);
        }

        if (data instanceof UpdateStatusHolder) {
            UpdateStatusHolder holder = (UpdateStatusHolder) data;
            if (holder.getStatus() == UpdateStep.UPDATE_BANNER_CLOSED) {
                sessionPresenter.onUpdateDeclined();
            } else if (holder.getStatus() == UpdateStep.SHOW_IN_APP_UPDATE) {
                inAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> tryStartUpdate(appUpdateInfo));
            } else if (holder.getStatus() == UpdateStep.INSTALL_UPDATE) {
                inAppUpdateManager.completeUpdate();
            }
        }

        if (data instanceof FlagHolder && navigationGroup.getCheckedRadioButtonId() == R.id.navigation_hub) {
            setReadHubVisible(((FlagHolder) data).getFlag());
        }
    }

    /**
     * Only TextHolder, UpdateStatusHolder and FlagHolder events reach handleNavigationEvent.
     */
    private static boolean isSubscriptionEvent(Object event) throws Throwable {
        return event instanceof TextHolder || event instanceof UpdateStatusHolder || event instanceof FlagHolder;
    }

    /**
     * Any failure to start the flow is swallowed, so the user stays on the current screen and
     * onActivityResult is not called.
     */
    private void tryStartUpdate(com.google.android.play.core.appupdate.AppUpdateInfo info) {
        try {
            inAppUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, UserSessionActivity.this, 10001);
        } catch (Exception ignored) {
        }
    }

    /**
     * Called by the bar listener. The appointments button opens an activity rather than a tab, so
     * its id is never stored. Instead the bar is re-checked to the saved tab; that check re-enters
     * this method and shows the saved tab, and then selectTab for appointments opens the patient
     * care screen. Example: from home, tapping appointments re-shows home and then launches
     * PATIENT_CARE_SCREEN.
     */
    private void onNavigationItemSelected(UserModel user, RadioGroup group, int checked) {
        if (checked != R.id.navigation_appointments) {
            getViewModel().getSelectedNavigationId().setValue(checked);
        } else {
            navigationGroup.check(getSavedNavigationId());
        }

        selectTab(checked, user);
    }

    /**
     * Falls back to navigation_home when reading the stored tab id throws.
     */
    private int getSavedNavigationId() {
        try {
            return getViewModel().getSelectedNavigationId().getValue();
        } catch (Exception e) {
            return R.id.navigation_home;
        }
    }

    /**
     * First full setup after the presenter loads the session; the toolbar binding's checked state
     * mirrors whether the user is a non-GP user. navigationReady is set only after setup
     * completes, so later starts skip reloading the session.
     */
    @Override
    public void showUserSession(UserModel model) {
        ((MainLayoutBinding) binding).toolbarInclude.setChecked(model.isNonGpUser());
        applyUserSession(model);
        navigationReady = true;
        sessionPresenter.onSessionShown();
    }

    /**
     * Order matters here. The toolbar views and navigationGroup must exist before
     * selectInitialTab, whose selectTab writes the title and shadow. The bar listener must be
     * registered before subscribeToEvents lets bus events check buttons. A user with neither a
     * practice nor the non-GP flag leaves widget state unchanged.
     */
    private void applyUserSession(UserModel user) {
        setupToolbar();
        navigationGroup = (RadioGroup) findViewById(R.id.user_session_navigation);
        if (user.hasPractice() && !user.isNonGpUser()) {
            // Reminder dates for GP-linked users are formatted in the stored default time zone, or
            // the device zone if none is stored.
            ReminderDateFormatter.setTimeZone(getUserTimeZone());
            setupLinkedUser();
        } else if (user.isNonGpUser()) {
            WidgetPrefs.Helper.setWidgetEnabled(false);
            WidgetPrefs.Helper.sendWidgetRefresh(this);
        }

        selectInitialTab(user);
        subscribeToEvents();
    }

    /**
     * A GP-linked user's home-screen widgets (order status, articles) are switched on and asked
     * to redraw; non-GP users get them switched off (applyUserSession).
     */
    private void setupLinkedUser() {
        WidgetPrefs.Helper.setWidgetEnabled(true);
        WidgetPrefs.Helper.sendWidgetRefresh(this);
    }

    /**
     * Fills titleView and toolbarShadow, which selectTab uses. The toolbar's own title and up
     * arrow are turned off, so only the custom title view shows.
     */
    private void setupToolbar() {
        Toolbar userSessionToolbar = (Toolbar) findViewById(R.id.user_session_toolbar);
        toolbarShadow = findViewById(R.id.toolbar_shadow);
        titleView = (TextView) userSessionToolbar.findViewById(R.id.tv_user_session_title);
        setSupportActionBar(userSessionToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    private void openAppointments(AppointmentFlowArgs args, String id) {
        // args may be null here, in which case the model carries no route type.
        screenRouter.navigateWithData("APPOINTMENTS_SCREEN", new AppointmentDeepLinkModel(id, args != null ? args.getType() : null));
    }

    private void openAppointmentDetails(AppointmentFlowArgs args, String id) {
        // The details screen opens in cancel mode only when the route is CANCEL_APPOINTMENT;
        // unlike openAppointments, args must be non-null.
        screenRouter.navigateWithData("APPOINTMENT_DETAILS_SCREEN", new AppointmentDetailsActivity.DetailsParams(id, args.getType() == Route.CANCEL_APPOINTMENT));
    }

    private void openAppointmentDirections(String id) {
        screenRouter.navigateWithData("APPOINTMENT_DETAILS_SCREEN", new AppointmentDetailsActivity.DetailsParams(true, id));
    }

    private void openAppointmentsWithSearch(AppointmentFlowArgs args, String id) {
        screenRouter.navigateWithData("APPOINTMENTS_SCREEN", new AppointmentDeepLinkModel(id, args.getType()));
    }


    private void requestPrescriptionDetails(String requestId) {
        // Posts the request id to whichever bus subscriber handles PharmacyEvent;
        // setWidgetPrescriptionStatus sends the same event.
        eventBus.send(new PharmacyEvent(requestId));
    }

    private void setWidgetPrescriptionStatus(String requestId) {
        eventBus.send(new PharmacyEvent(requestId));
    }

    private void finishUpdateFlow() {
        // Dismissing the downloaded-update dialog both declines the update and marks it postponed
        // with the presenter.
        sessionPresenter.onUpdateDeclined();
        sessionPresenter.setUpdatePostponed(true);
    }

    /**
     * Called after selectInitialTab, so the bar listener exists before bus events can check
     * buttons. The filter keeps only the three holder types, and observeOn moves handling to the
     * main thread because the handler touches views.
     */
    private void subscribeToEvents() {
        eventSubscription = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        eventSubscription.add(eventBus.toObservable()
                .filter(event -> isSubscriptionEvent(event))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> handleNavigationEvent(data)));

    }

    @Override
    public void showError(String message) {

    }

    /**
     * Stores the link in the view model first, because createActivityIntent reads it there for the
     * clinical research and medication reminder screens, then maps the route type to a screen key.
     * Every path ends in onDeepLinkHandled, including types with no case and the early break in
     * NOMINATE_PHARMACY.
     */
    @Override
    public void handleDeepLink(AppointmentFlowArgs args, final UserAccount userAccount) {
        getViewModel().getDeepLinkData().setValue(args);
        switch (args.getType()) {
            case MESSAGES:
                // When messaging is disabled, the deep link error screen opens instead.
                if (userAccount.getFeatures().isMessagingEnabled()) {
                    screenRouter.navigateTo("MESSAGES_SCREEN");
                } else {
                    screenRouter.navigateTo("DEEP_LINK_ERROR_SCREEN");
                }
                break;

            case APPOINTMENT_DETAIL:
            case VIDEO_APPOINTMENT_JOIN_NOW:
                // A link with an id opens the appointments list focused on that id; without one,
                // openAppointmentFromDeepLink opens the plain list.
                openAppointmentFromDeepLink(args, id -> {
                    openAppointments(args, id);
                });
                break;
            case CANCEL_APPOINTMENT:
                openAppointmentFromDeepLink(args, id -> {
                    openAppointmentDetails(args, id);
                });
                break;
            case MEDICAL_RECORD_SHARE:
            case MEDICATIONS:
            case ALLERGIES:
            case MEDICAL_RECORD_EXPORT:
            case HEALTH_ADVICE:
            case GP_SHARED_RECORDS:
                // All medical-record style links land on the More tab; the link stays stored in
                // the view model.
                screenRouter.navigateTo("NAVIGATION_MORE_SCREEN");
                break;
            case PROXY:
                // Proxy users need a GP link; without one the error screen opens.
                if (userAccount.isNotLinkedToGp()) {
                    screenRouter.navigateTo("DEEP_LINK_ERROR_SCREEN");
                    break;
                }
                screenRouter.navigateTo("PROXY_USERS_FLOW");
                break;
            case ACCOUNT_SETTINGS:
            case ACCOUNT:
                // activetab may be absent, which gives a null start screen.
                ProfileActivity.ProfileLaunchArgs profileLaunchArgs = new ProfileActivity.ProfileLaunchArgs();
                profileLaunchArgs.setDeeplinkFlow(true);
                profileLaunchArgs.setStartScreen(args.getParams().get("activetab"));
                screenRouter.navigateWithData("PROFILE_SCREEN", profileLaunchArgs);
                break;
            case ACCOUNT_SETTINGS_TOTP:
                ProfileActivity.ProfileLaunchArgs settingsProfileLaunchArgs = new ProfileActivity.ProfileLaunchArgs();
                settingsProfileLaunchArgs.setDeeplinkFlow(true);
                settingsProfileLaunchArgs.setStartScreen(args.getParams().get("activetab"));
                settingsProfileLaunchArgs.setTotpSetupFlow(true);
                screenRouter.navigateWithData("PROFILE_SCREEN", settingsProfileLaunchArgs);
                break;
            case MEDICATION_ORDER_STATUS_WIDGET_DETAILS:
                // The widget extra is true only while navigateTo runs, so isWidgetLaunch reads
                // true if the prescription fragment is built during that call. It is reset right
                // after, so later tab switches open the normal prescription screen.
                getIntent().putExtra("widget", true);
                if (!args.getParams().isEmpty() && userAccount != null) {
                    // After 2000 ms on this thread's Handler, the request id is posted to the bus;
                    // it is null if the key is missing. The navigation below is issued first,
                    // without waiting for that delay.
                    String requestId = args.getParams().size() > 0 ? args.getParams().get("KEY_PRESCRIPTION_REQUEST_ID") : null;
                    new Handler().postDelayed(() -> {
                        setWidgetPrescriptionStatus(requestId);

                    }, 2000);
                }
                screenRouter.navigateTo("PRESCRIPTION_SCREEN");
                getIntent().putExtra("widget", false);
                break;
            case MEDICATION_ORDER_STATUS_WIDGET:
                // The widget error code picks the destination; with no params or no account,
                // nothing opens. Example: NO_REPEAT_MEDS for an account with repeat medications
                // opens REQUEST_PRESCRIPTION_SCREEN with Boolean.TRUE, and for one without them
                // opens the prescriptions tab. A missing or unknown code opens home.
                if (!args.getParams().isEmpty() && userAccount != null){
                    String errorCode = null;
                        if (args.getParams().size()>0){
                            errorCode = args.getParams().get("DEEPLINK_ORDER_STATUS_WIDGET_SCREEN");
                        }
                        if (errorCode != null && errorCode.equals(WidgetErrorType.BIOMETRIC_NOT_ENABLED.getValue())) {
                            // BIOMETRIC_NOT_ENABLED opens the profile in deep link and widget
                            // mode, at the tab named by activetab.
                            ProfileActivity.ProfileLaunchArgs profileLaunchArgsActiveTab = new ProfileActivity.ProfileLaunchArgs();
                            profileLaunchArgsActiveTab.setDeeplinkFlow(true);
                            profileLaunchArgsActiveTab.setWidgetFlow(true);
                            profileLaunchArgsActiveTab.setStartScreen(args.getParams().get("activetab"));
                            screenRouter.navigateWithData("PROFILE_SCREEN", profileLaunchArgsActiveTab);
                        } else if (errorCode != null && errorCode.equals(WidgetErrorType.GP_UN_AVAILABLE.getValue())) {
                            screenRouter.navigateWithData("WIDGET_LINK_GP", getString(R.string.text_order_status_widget));

                        }
                        else if (errorCode != null && errorCode.equals(WidgetErrorType.PHARMACY_UN_AVAILABLE.getValue())) {
                            screenRouter.navigateWithData("WIDGET_NOMINATE_PHARMACY", getString(R.string.text_order_status_widget));

                        }

                        else if (errorCode != null && errorCode.equals(WidgetErrorType.RESTRICTED_USER.getValue())) {
                            screenRouter.navigateTo("PRESCRIPTION_SCREEN");
                        }

                        else if (errorCode != null && errorCode.equals(WidgetErrorType.NO_REPEAT_MEDS.getValue())) {
                            if (userAccount.hasRepeatMedications()) {
                                screenRouter.navigateWithData("REQUEST_PRESCRIPTION_SCREEN",Boolean.TRUE);
                            } else  {
                                screenRouter.navigateTo("PRESCRIPTION_SCREEN");
                            }
                        } else {
                            screenRouter.navigateTo("HOME_SCREEN");
                        }
                }
                break;

            case NOMINATE_PHARMACY:
                // The navigation state is read before the guard below, so the pharmacy state must
                // be non-null even for users the guard turns away.
                NavigationState state = userAccount.getPharmacyState().getNavigationState();
                // Restricted users, disabled nomination or pharmacy features, and practices
                // without nomination support get no screen at all; the link is still marked
                // handled after the switch.
                if (userAccount.isRestrictedUser() || userAccount.getPharmacyState().isNominationDisabled() || userAccount.getFeatures().isPharmacyDisabled() ||
                        !userAccount.getPractice().supportsNomination()) {
                    break;
                }

                // With a practice and a nominated pharmacy, the AlvoNia dashboard opens with null
                // data; otherwise the nomination screen opens.
                if (state.hasPractice() && state.hasNominatedPharmacy()) {
                    screenRouter.navigateTo("NOMINATE_PHARMACY");
                } else {
                    screenRouter.navigateTo("PHARMACY_NOMINATION_SCREEN");
                }
                break;
            case SERVICE_DESCRIPTION:
                // All three route types reach buildRenriZaIntent with the AppointmentFlowArgs, and
                // that method picks the screen form by route type.
                screenRouter.navigateWithData("PATIENT_CARE_SCREEN", args);
                break;
            case SERVICES:
                screenRouter.navigateWithData("PATIENT_CARE_SCREEN", args);
                break;
            case PROVIDER:
                screenRouter.navigateWithData("PATIENT_CARE_SCREEN", args);
                break;
            case APPOINTMENT_DIRECTION:
                openAppointmentFromDeepLink(args, id -> {
                    openAppointmentDirections(id);
                });
                break;
            case NHS_LINKAGE:
                // Only the presence of navigateToWelcomeScreen and changePractice matters, not
                // their values. A result value opens the linkage-completed screen. Otherwise
                // errorcode (lower case) wins over errorCode for the OSU screen, and with neither,
                // the registration-complete activity is started directly with REORDER_TO_FRONT,
                // bringing an existing instance forward.
                HashMap<String,String> deepLinkData = args.getParams();
                if (deepLinkData!=null && !deepLinkData.isEmpty()) {
                    String nhsLinkageUuid = deepLinkData.get("result");
                    boolean navigateToWelcome = false;
                    if (args.getParams().get("navigateToWelcomeScreen") != null) {
                        navigateToWelcome = true;
                    }

                    boolean changePractice = false;
                    if (deepLinkData.get("changePractice") != null) {
                        changePractice = true;
                    }

                    if (nhsLinkageUuid != null) {
                        getIntent().putExtra("navigateToWelcomeScreen", navigateToWelcome);
                        screenRouter.navigateWithData("LINKAGE_COMPLETED_SCREEN", new LinkedRegistrationActivity.RegistrationLaunchArgs(changePractice, Boolean.FALSE, navigateToWelcome, null, null));
                    } else {
                        String failedErrorCode = deepLinkData.get("errorCode");
                        String notifyActiveGp = deepLinkData.get("errorcode");
                        String orgCode = deepLinkData.get("orgid");
                        if (StringUtils.isNotEmpty(notifyActiveGp) || StringUtils.isNotEmpty(failedErrorCode)) {
                            String linkageErrorCode = StringUtils.isNotEmpty(notifyActiveGp) ? notifyActiveGp : failedErrorCode;
                            screenRouter.navigateWithData("LINKAGE_OSU_SCREEN", new LinkedRegistrationActivity.RegistrationLaunchArgs(changePractice, false, navigateToWelcome, orgCode, linkageErrorCode));
                        } else {
                            Intent intent = LinkedRegistrationActivity.createRegistrationCompleteIntent(this, false, navigateToWelcome);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(intent);
                        }
                    }
                }
                // falls through to the appointments handling
            case APPOINTMENTS:
                // Reached from APPOINTMENTS and also after NHS_LINKAGE. Example: an NHS linkage
                // link with result set and no id first requests LINKAGE_COMPLETED_SCREEN and then
                // NAVIGATION_MORE_SCREEN.
                if (TextUtils.isEmpty(extractPatientId(args))) {
                    screenRouter.navigateTo("NAVIGATION_MORE_SCREEN");
                } else {
                    openAppointmentFromDeepLink(args, id -> {
                        openAppointmentsWithSearch(args, id);
                    });
                }
                break;

            case REGISTRATION:
            case LINKAGE:
                // orgid can still come back null when params exist without it; changePractice
                // counts whenever it is present, whatever its value.
                String orgCode = "";
                boolean showChangeYourGp = false;
                HashMap<String, String> data = args.getParams();
                if (data != null && !data.isEmpty()) {
                    orgCode = data.get("orgid");
                    showChangeYourGp = data.get("changePractice") != null;
                }

                // Users allowed to link online get the completed screen with its second flag true;
                // all others get the OSU screen with it false.
                if (!userAccount.isRestrictedUser() && !userAccount.getFeatures().isLinkageDisabled() && !userAccount.getFeatures().isOnlineServicesDisabled()) {
                    screenRouter.navigateWithData("LINKAGE_COMPLETED_SCREEN", new LinkedRegistrationActivity.RegistrationLaunchArgs(showChangeYourGp, true, false, orgCode, null));
                } else {
                    screenRouter.navigateWithData("LINKAGE_OSU_SCREEN", new LinkedRegistrationActivity.RegistrationLaunchArgs(showChangeYourGp, false, false, orgCode, null));
                }
                break;
            case PRESCRIPTIONS:
            case PRESCRIPTION_DETAILS:

                // The request id is posted 2000 ms later only when params exist and prescriptions
                // are enabled; the prescriptions tab opens in every case.
                if (!args.getParams().isEmpty() && !userAccount.getFeatures().isPrescriptionsDisabled()) {
                    String requestId = args.getParams().size() > 0 ? args.getParams().get("KEY_PRESCRIPTION_REQUEST_ID") : null;
                    new Handler().postDelayed(() -> {
                        requestPrescriptionDetails(requestId);

                    }, 2000);
                }
                screenRouter.navigateTo("PRESCRIPTION_SCREEN");
                break;
            case READ:
                screenRouter.navigateTo("PA_READ");
                break;
            case READ_HUB_VIEW:
            case READ_ARTICLE_VIEW:
            case READ_CATEGORY_VIEW:
                screenRouter.navigateTo("HOME_SCREEN");
                break;
            case CDS:
                // A non-empty widgeturl opens the CDS questionnaire with that URL; an empty or
                // missing URL, or no params, opens home.
                if (args.getParams() != null) {
                    String urlOriginalProposalId = args.getParams().get("widgeturl");
                    boolean valuesSet = StringUtils.isNotEmpty(urlOriginalProposalId);
                    if (valuesSet) {
                        sessionPresenter.onDeepLinkHandled(args);
                        screenRouter.navigateWithData("CDS_WIDGET_QUESTIONNAIRE", urlOriginalProposalId);
                    } else {
                        screenRouter.navigateTo("HOME_SCREEN");
                    }
                } else {
                    screenRouter.navigateTo("HOME_SCREEN");
                }
                break;
            case CLINICAL_STUDY:
                // Users without clinical studies have the link stored at the top of this method
                // cleared and the view model reset before going home.
                if (userAccount != null && userAccount.hasClinicalStudies()) {
                    screenRouter.navigateTo("NAVIGATION_MORE_SCREEN");
                }else {
                    getViewModel().getDeepLinkData().setValue(null);
                    getViewModel().onDeepLinkReset();
                    screenRouter.navigateTo("HOME_SCREEN");
                }
                break;
            case MEDS_REMINDER:
                // Same pattern for reminders: eligible users go to More, while others have the
                // stored link cleared and go home.
                if (userAccount != null && !userAccount.isRestrictedUser() && userAccount.getFeatures().isLorbeRixEnabled()) {
                    screenRouter.navigateTo("NAVIGATION_MORE_SCREEN");
                }else {
                    getViewModel().getDeepLinkData().setValue(null);
                    getViewModel().onDeepLinkReset();
                    screenRouter.navigateTo("HOME_SCREEN");
                }
                break;
            case WIDGET_ORDER_MEDICATION:
                // The widget extra is true while handleOrderMedicationWidget navigates, so
                // isWidgetLaunch reads true during that call; it is reset afterwards.
                getIntent().putExtra("widget", true);
                if (userAccount!=null) {
                    handleOrderMedicationWidget(userAccount);
                }
                getIntent().putExtra("widget", false);
                break;
        }
        sessionPresenter.onDeepLinkHandled(args);
    }

    /**
     * Logs the order-medication widget event with a parameter naming the branch taken. Users not
     * linked to a GP go to GP linkage; linked users go to the prescriptions tab. The Boolean
     * passed as data there is not read by createFragment, which checks the extra itself.
     */
    private void handleOrderMedicationWidget(UserAccount userAccount) {
        if(userAccount.isNotLinkedToGp()) {
            HashMap<AnalyticsTracker.EventParameter, String> eventParametersMap = new HashMap<>();
            eventParametersMap.put(AnalyticsTracker.EventParameter.DIRECTED_TO_GP_LINKAGE, "true");
            AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.WIDGET, AnalyticsTracker.EventName.ORDER_MEDICATION_WIDGET, eventParametersMap);
            screenRouter.navigateWithData("WIDGET_LINK_GP", getString(R.string.text_order_medication));
        }
        else{
            HashMap<AnalyticsTracker.EventParameter, String> eventParametersMap = new HashMap<>();
            eventParametersMap.put(AnalyticsTracker.EventParameter.DIRECTED_TO_MEDICATION, "true");
            AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.WIDGET, AnalyticsTracker.EventName.ORDER_MEDICATION_WIDGET, eventParametersMap);
            screenRouter.navigateWithData("PRESCRIPTION_SCREEN",isWidgetLaunch());
        }

    }

    /**
     * Null args go to the error screen. Args without an id open the appointments list with null
     * data; otherwise the callback receives the id.
     */
    private void openAppointmentFromDeepLink(AppointmentFlowArgs args, AppointmentIdResolver.Callback callback) {
        if (args == null) {
            screenRouter.navigateTo("DEEP_LINK_ERROR_SCREEN");
            return;
        }

        String patientId = extractPatientId(args);
        if (!TextUtils.isEmpty(patientId)) {
            callback.onIdResolved(patientId);
        } else
            screenRouter.navigateTo("APPOINTMENTS_SCREEN");
    }

    /**
     * Returns the id param, or null when the params are null, empty or lack an id.
     */
    private String extractPatientId(AppointmentFlowArgs args) {
        HashMap<String, String> appointmentFlowArgs = args.getParams();
        if (appointmentFlowArgs != null && !appointmentFlowArgs.isEmpty()) {
            return appointmentFlowArgs.get("id");
        }
        return null;
    }

    /**
     * Accepts four data shapes. For AppointmentFlowArgs, PROVIDER passes the whole args as deep
     * link args; SERVICES with no serviceId but a categoryid uses renriZaForServiceId; anything
     * else, SERVICE_DESCRIPTION included, uses renriZaForService with serviceId, which may be
     * null. Example: SERVICES with categoryid c1 and no serviceId gives ("", false, true, "", c1,
     * false). Any other object is cast to String.
     */
    private Intent buildRenriZaIntent(Object args) {

        if (args instanceof AppointmentFlowArgs) {
            AppointmentFlowArgs appointmentFlowArgs = (AppointmentFlowArgs) args;
            String serviceId = appointmentFlowArgs.getParams().get("serviceId");
            String categoryId = appointmentFlowArgs.getParams().get("categoryid");
            if (appointmentFlowArgs.getType() == Route.PROVIDER) {
                return RenriZaActivity.createDeepLinkIntent(this, new RenriZaActivity.DeepLinkArgs(args));
            }else if (appointmentFlowArgs.getType() == Route.SERVICES && StringUtils.isEmpty(serviceId) && StringUtils.isNotEmpty(categoryId)) {
                return RenriZaActivity.createIntent(this, renriZaForServiceId(categoryId));
            }
            else {
                return RenriZaActivity.createIntent(this, renriZaForService(serviceId));
            }
        }

        if (args instanceof CardModel) {
            return RenriZaActivity.createServiceIntent(this, ((CardModel) args).getParams().getServiceId());
        }

        if (args instanceof ServiceProviderSummary) {
            return RenriZaActivity.createIntent(this, renriZaForCategoryId(((ServiceProviderSummary) args).getProviderId()));
        }

        return RenriZaActivity.createServiceIntent(this, (String) args);

    }

    private RenriZaActivity.RenriZaArgs renriZaForService(String serviceId) {
        // serviceId goes in the first slot; the category slot stays empty.
        return new RenriZaActivity.RenriZaArgs(serviceId, false, true, "","",false);
    }

    private RenriZaActivity.RenriZaArgs renriZaForCategoryId(String id) {
        // The provider id goes in the category slot, with the third flag false.
        return new RenriZaActivity.RenriZaArgs("", false, false, "", id,false);
    }

    /**
     * Same slots as renriZaForCategoryId, except the third argument is true.
     */
    private RenriZaActivity.RenriZaArgs renriZaForServiceId(String id) {
        return  new RenriZaActivity.RenriZaArgs("", false, true, "", id, false);
    }

    /**
     * Consumes the HOME_APPOINTMENT extra once: after the switch it is overwritten with an empty
     * string, so a later call opens home. An unrecognised value selects nothing but is still
     * cleared. With no extra, home is selected and checked. The bar listener is registered last,
     * so these first selections do not run onNavigationItemSelected.
     */
    private void selectInitialTab(UserModel user) {
        if (!TextUtils.isEmpty(getHomeAppointmentExtra())) {
            switch (getHomeAppointmentExtra()) {
                case "HOME_APPOINTMENT":
                    screenRouter.navigateTo("APPOINTMENTS_SCREEN");
                    break;
                case "PRESCRIPTION_SCREEN":
                    selectTab(R.id.navigation_prescriptions, user);
                    break;
                case "BOOK_APPOINTMENT":
                    // The saved tab's screen is shown first, and the appointments case then opens
                    // the patient care screen.
                    selectTab(getSavedNavigationId(), user);
                    selectTab(R.id.navigation_appointments, user);
                    break;
                case "HOME_SCREEN":
                    selectTab(R.id.navigation_home, user);
                    break;
                case "HUB_SCREEN":
                    selectTab(R.id.navigation_hub, user);
                    break;
                case "PROVIDER":
                    // getExtras is non-null here because the extra was just read. The PROVIDER
                    // args come from EXTRA_DEEP_LINK; if they are missing, or of another route
                    // type, the user goes home.
                    openRenriZaOrHome((AppointmentFlowArgs) (getIntent().getExtras().get(deepLinkExtraKey)));
                    break;
                case "NAVIGATION_MORE_SCREEN":
                    selectTab(R.id.navigation_more, user);
                    break;

            }
            getIntent().putExtra("HOME_APPOINTMENT", "");
        } else {
            selectTab(R.id.navigation_home, user);
            navigationGroup.check(R.id.navigation_home);
        }
        navigationGroup.setOnCheckedChangeListener((group, checked) -> {
            onNavigationItemSelected(user, group, checked);
        });
    }

    private String getHomeAppointmentExtra() {
        // Returns an empty string when there are no extras or no HOME_APPOINTMENT key.
        return getIntent().getExtras() != null ? getIntent().getExtras().getString("HOME_APPOINTMENT", "") : "";
    }

    private void openRenriZaOrHome(AppointmentFlowArgs args) {
        if (args != null && args.getType().equals(Route.PROVIDER)) {
            screenRouter.navigateWithData("PATIENT_CARE_SCREEN", args);
            return;
        }
        screenRouter.navigateTo("HOME_SCREEN");
    }

    /**
     * Refreshes the bar's enabled state, label and accessibility on every call, then replaces the
     * content for tab ids or navigates for appointments. title stays null for appointments and
     * More. For prescriptions it is the link-GP text or the repeat medication text, depending on
     * whether the user has a GP link. Home passes the first home item's id, or an empty string, as
     * the fragment data.
     */
    private void selectTab(int checked, UserModel user) {
        String homeLaunchReason = getFirstItem(user) == null ? "" : getFirstItem(user).getId();
        StaticServiceModel firstItem = getFirstCategory(user);
        ((MainLayoutBinding) binding).toolbarInclude.setEnabled(user.isHubEnabled());
        ((MainLayoutBinding) binding).toolbarInclude.setLabel(getCategoryLabel(firstItem));
        AccessibilityHelper.applyRadioAccessibility(navigationButtons);
        String title = null;

        switch (checked) {
            case R.id.navigation_prescriptions:
                if (user.isNonGpUser()) {
                    AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.LINK_TO_GP);
                    title = getString(R.string.text_navigation_link_your_gp);
                    screenRouter.replaceScreen("LINK_TO_GP_SCREEN");
                } else {
                    AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.REPEAT_MEDICATIONS);
                    title = getString(R.string.text_title_navigation_repeat_medication);
                    screenRouter.replaceScreen("PRESCRIPTION_SCREEN");
                }
                break;

            case R.id.navigation_appointments:
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.APPOINTMENTS);
                screenRouter.navigateTo("PATIENT_CARE_SCREEN");
                break;

            case R.id.navigation_more:
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.MORE);
                screenRouter.replaceScreen("NAVIGATION_MORE_SCREEN");
                break;

            case R.id.navigation_hub:
                title = firstItem != null ? firstItem.getTitle() : getString(R.string.text_navigation_read);
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.PATIENT_READ, AnalyticsTracker.EventName.YOUR_READS);
                screenRouter.replaceScreen("PA_READ");
                break;

            case R.id.navigation_home:
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.HOME);
                title = getString(R.string.text_navigation_home);
                screenRouter.replaceScreen("HOME_SCREEN", homeLaunchReason);
                break;
        }


        // An empty title shows the action bar with no shadow. A non-empty title hides the action
        // bar, sets titleView, and shows the shadow except on hub and prescriptions. Example: a
        // hub category whose title is empty gives an empty title, so the action bar is shown.
        if (StringUtils.isEmpty(title)) {
            showActionBar();
            toolbarShadow.setVisibility(View.GONE);
        } else {
            hideActionBar();
            toolbarShadow.setVisibility(checked == R.id.navigation_hub || checked == R.id.navigation_prescriptions ? View.GONE : View.VISIBLE);
            titleView.setText(title);
        }
    }


    private String getCategoryLabel(StaticServiceModel firstItem) {
        // Returns null with no category, an empty string for a blank title, or otherwise the
        // title.
        return firstItem == null ? null : StringUtils.isNotEmpty(firstItem.getTitle()) ? firstItem.getTitle() : "";
    }


    /**
     * Confirm action of the update-available dialog; fetches fresh update info before starting the
     * immediate flow.
     */
    private void startInAppUpdate() {
        inAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> retryInAppUpdate(appUpdateInfo));
    }



    /**
     * true hides the action bar and false shows it; this is called only for FlagHolder events
     * while the hub tab is checked.
     */
    private void setReadHubVisible(boolean visible) {
        if (visible) {
            hideActionBar();
        } else {
            showActionBar();
        }
    }
    private Boolean isWidgetLaunch() {
        // Reads the widget extra set by the widget deep link cases; false when the extra is
        // absent.
        return getIntent().getBooleanExtra("widget", false);
    }

    /**
     * The tag lookup stops a second update dialog from stacking on one already shown.
     * UPDATE_AVAILABLE opens the non-cancelable prompt, where confirm starts the update and
     * dismiss declines it. UPDATE_DOWNLOADED only notifies the presenter; the install dialog
     * itself is built in onUpdateDownloaded.
     */
    private void showUpdateDialog(UpdateStep step) {
        if (step == UpdateStep.UPDATE_AVAILABLE && getSupportFragmentManager().findFragmentByTag(InAppUpdateFragment.class.getName()) == null) {
            InAppUpdateFragment dialog = InAppUpdateFragment.newInstance(step);
            dialog.setCancelable(false);
            dialog.setCallbacks(
                    () -> startInAppUpdate(),
                    () -> dismissUpdateBanner()
            );
            dialog.show(getSupportFragmentManager(), InAppUpdateFragment.class.getName());
        } else if (step == UpdateStep.UPDATE_DOWNLOADED && getSupportFragmentManager().findFragmentByTag(InAppUpdateFragment.class.getName()) == null) {
            sessionPresenter.onUpdateDownloaded();
        }
    }


    private HomeItem getFirstItem(UserModel userModel) {
        // Returns the first home item, or null when the model or its list is null or empty.
        if (userModel != null && userModel.getHomeItems() != null && userModel.getHomeItems().size() > 0) {
            return (HomeItem) userModel.getHomeItems().get(0);
        }
        return null;
    }

    private StaticServiceModel getFirstCategory(UserModel userModel) {
        // Returns the first category, or null when there is none; its title feeds the bar label
        // and the hub title in selectTab.
        if (userModel != null && userModel.getCategories() != null  && userModel.getCategories().size() > 0) {
            return userModel.getCategories().get(0);
        }
        return null;

    }

    private void installUpdate() {
        // Confirm action of the downloaded-update dialog; Play Core's completeUpdate installs the
        // downloaded update and restarts the app.
        inAppUpdateManager.completeUpdate();
    }

    private void retryInAppUpdate(com.google.android.play.core.appupdate.AppUpdateInfo info) {
        // Same immediate-flow start as tryStartUpdate, with the request code checked in
        // onActivityResult; exceptions are ignored the same way.
        try {
            inAppUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, UserSessionActivity.this, 10001);
        } catch (Exception ignored) {
        }
    }

    private void dismissUpdateBanner() {
        // Dismiss action of the update-available dialog; only reports the update as declined,
        // without postponing it.
        sessionPresenter.onUpdateDeclined();
    }

    private TimeZone getUserTimeZone() {
        // Uses the stored default time zone id when it is non-empty, otherwise the device zone;
        // TimeZone.getTimeZone returns GMT for an id it does not recognise.
        if (settingsStore!=null && StringUtils.isNotEmpty(settingsStore.getDefaultTimezone())) {
            return TimeZone.getTimeZone(settingsStore.getDefaultTimezone());
        }
        return TimeZone.getDefault();
    }
}
