/*
 * Adds a session countdown and a proxy-user reminder to toolbar screens. A presenter
 * (sessionManager) drives the countdown. Each user interaction restarts it from timeoutMillis,
 * each countdown callback stores the remaining time, and an auth response seeds it from the access
 * token's expiry. The last interaction time passes through idleTimer across pause and resume, and
 * timeoutMillis survives recreation in the saved state. When the presenter reports a message, the
 * task restarts at AuthorizationActivity's SSO logout screen.
 */
package com.rennevo.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.rennevo.authorization.AuthorizationActivity;
import com.rennevo.usersession.UserSessionActivity;

import app.articles.StringUtils;
import app.databinding.AppointmentFlowBinding;
import app.dates.DateUtils2;
import app.di2.SessionViewModel;
import app.navigation.args.DialogArguments;
import app.payment.CustomDialogFragment;
import app.schedule.dialog.BaseView;
import app.screens.UserStatusFragment;
import app.study.presenter.AuthView;
import app.study.presenter.DownloadPresenter;
import app.ui.ActionCallback;
import app.ui.ToolbarActivity;
import app.util.SettingsStore;

import java.util.concurrent.TimeUnit;

import net.openid.appauth.AuthState;

import uk.co.patient.rennevo.R;

public abstract class SessionActivity extends ToolbarActivity implements AuthView {

    /**
     * Ten minutes, 600000 ms, used until a countdown callback or a restored value replaces it.
     */
    private static final Long DEFAULT_TIMEOUT = TimeUnit.MINUTES.toMillis(10);

    DownloadPresenter sessionManager;
    SettingsStore idleTimer;
    private UserStatusFragment proxyUserAlert;
    private SessionViewModel viewModel;


    private long timeoutMillis  = DEFAULT_TIMEOUT;
    /**
     * Stays -1 until the first interaction or countdown callback; onPause stores it as the screen
     * lock time.
     */
    private long lastInteractionTime = -1;
    long tokenExpiry;
    long remainingTime;

    private void addProxyAlertFragment() {
        FragmentManager manager = getSupportFragmentManager();
        final String TAG = UserStatusFragment.class.getSimpleName();

        // Finding by tag first reuses the fragment restored after recreation instead of adding a
        // second one.
        proxyUserAlert = (UserStatusFragment) manager.findFragmentByTag(TAG);

        if (proxyUserAlert == null) {
            proxyUserAlert = new UserStatusFragment();

            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.vg_proxy_user_alert, proxyUserAlert, TAG);
            transaction.commit();
            // Runs the add at once so proxyUserAlert is attached before checkProxyReminder or
            // getProxyUserName query it.
            manager.executePendingTransactions();
        }
    }

    private void onProxyAlertContinue(ActionCallback callback) {

        // Continue marks the user as proxy before running the callback; a null callback is
        // skipped.
        if (proxyUserAlert != null)
            proxyUserAlert.enableProxyUser();

        if (callback != null)
            callback.call();
    }

    private void onProxyAlertCancel(ActionCallback callback) {

        if (callback != null)
            callback.call();
    }

    protected void bindSession() {
        sessionManager.initialize(this);
    }

    /**
     * Stops the countdown, then sets its total to the current timeout, for example 600000 ms
     * before any callback.
     */
    private void resetSessionTimer() {
        sessionManager.stop();
        sessionManager.setTotalSize(timeoutMillis);
    }

    private void startTimer(long tokenExpireTime) {
        // Takes the token expiry minus the current UTC time. Expiry 1,000,000 with now at 400,000
        // gives 600,000 ms. An expiry of 0 gives 0, and a past expiry gives a negative value.
        remainingTime = tokenExpireTime != 0 ? tokenExpireTime - currentTimeMillis()
                : 0;
        sessionManager.setDownloadedSize(remainingTime);
    }

    @Override
    public void onSessionEnded() {
    }

    @Override
    public void showMessage(String message) {

        // The message becomes the sign-out reason, and clearing the task closes this and every
        // other screen in it.
        Intent signOutIntent = AuthorizationActivity.createSignOutIntent(
                this, "sso_logout_screen", message, false);
        signOutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(signOutIntent);
    }

    @Override
    public void onInfoMessage(String message) {
    }

    @Override
    public void handleAuthResponse(AuthState authState) {
        sessionManager.pause();
        // A null auth state and a null expiry both give 0, which startTimer turns into 0 remaining
        // time.
        tokenExpiry = authState != null && authState.getAccessTokenExpirationTime() != null
                ? authState.getAccessTokenExpirationTime() : 0;
        startTimer(tokenExpiry);
    }

    @Override
    public void onCountdown(long remainingTimeMillis) {
        // Saves the remaining time so a later reset or recreation restarts from it, and records
        // the moment as the last interaction.
        timeoutMillis = remainingTimeMillis;
        lastInteractionTime = currentTimeMillis();
        resetSessionTimer();
    }

    @Override
    public void showErrorState(BaseView.ErrorModel errorModel) {
    }

    public SessionViewModel getViewModel() {
        if (viewModel == null) {
            // Built lazily with the injected factory, then cached.
            viewModel = ViewModelProviders.of(this, viewModelFactory).get(SessionViewModel.class);
        }
        return viewModel;
    }

    public String getProxyUserName() {
        if (proxyUserAlert != null)
            return proxyUserAlert.getUserName();

        return "";
    }

    public void checkProxyReminder(ActionCallback cancelCallback, ActionCallback continueCallback) {
        // The reminder shows only for a named user who is not yet a proxy. Otherwise
        // continueCallback runs at once, or nothing happens if it is null.
        if (proxyUserAlert != null && StringUtils.isNotEmpty(proxyUserAlert.getUserName()) && !proxyUserAlert.isProxyUser()) {
            DialogArguments args = new DialogArguments();
            args.setTitle(getString(R.string.text_proxy_reminder_title));
            args.setMessage(new SpannableString(getString(R.string.text_proxy_reminder_description, proxyUserAlert.getUserName())));
            args.setButtonText(getString(R.string.text_continue));
            args.setSecondaryButtonText(getString(R.string.text_no));

            CustomDialogFragment fragment = new CustomDialogFragment();
            fragment.setDialogData(args, () -> onProxyAlertContinue(continueCallback), () -> onProxyAlertCancel(cancelCallback));
            fragment.show(getSupportFragmentManager(), CustomDialogFragment.class.getName());
        } else {
            if (continueCallback != null)
                continueCallback.call();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager.attach(this);
        // On recreation the saved timeout is kept; only a fresh start calls complete on the
        // presenter.
        if (savedInstanceState != null) {
            timeoutMillis = savedInstanceState.getLong("key_time");
        } else {
            sessionManager.complete();
        }
        addProxyAlertFragment();
        listenToFlowTabs();
    }

    /**
     * The tab bar of the flow screens (activity_progress_flow) opens the main screen on the tapped
     * tab and ends the flow that it leaves; each tab's tag names its screen, and the appointments tab goes by the main
     * screen's key.
     */
    private void listenToFlowTabs() {
        if (!(binding instanceof AppointmentFlowBinding)) {
            return;
        }
        RadioGroup group = ((AppointmentFlowBinding) binding).includedPanel.optionGroup;
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setOnClickListener(tab -> {
                String screen = (String) tab.getTag();
                // Ends the flow as its Back does, a step at a time (the root's Back finishes it), so none of its steps
                // stays on the shared tracker.
                for (int step = getSupportFragmentManager().getBackStackEntryCount(); step >= 0 && !isFinishing(); step--) {
                    screenNavigator.exit();
                }
                startActivity(UserSessionActivity.createHomeAppointmentIntent(this,
                        "APPOINTMENT_BOOK_SCREEN".equals(screen) ? "BOOK_APPOINTMENT" : screen));
                finish();
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown, then detaches, reversing the attach in onCreate.
        sessionManager.cancel();
        sessionManager.detach();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the last interaction time before the countdown stops, so onResume can hand it
        // back to the presenter.
        idleTimer.setScreenLockTime(lastInteractionTime);
        sessionManager.stop();
        sessionManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter receives the stored lock time and the current timeout; the stored time
        // then goes back to -1 until the next pause.
        sessionManager.updateProgress(idleTimer.getScreenLockTime(), timeoutMillis);
        sessionManager.start();
        idleTimer.setScreenLockTime(-1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("key_time", timeoutMillis);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every touch or key press restarts the countdown from timeoutMillis.
        lastInteractionTime = currentTimeMillis();
        resetSessionTimer();
    }

    private long currentTimeMillis() {
        // Reads UTC wall-clock time, the clock startTimer compares with the token expiry.
        return DateUtils2.nowUtc().getTime();
    }
}
