/*
 * Runs the SSO sign-in screen and hands authorization requests to SsoAuthorizationService, with
 * SsoPresenter deciding when a request starts. Button clicks set signInRequested and ask the
 * presenter for authorization; the presenter, attached in onStart, receives this activity as its
 * AuthorizationView and drives it through callbacks such as startAuthorization, updateSensorUi and
 * the screen-switching methods. The resultPending flag hides the sign-in layout while a browser
 * result is awaited, and onActivityResult re-enters the presenter. The service lives from onCreate
 * to onDestroy, the presenter and browser binding from onStart to onStop. Companion builds the
 * launch intents whose extras onStart reads.
 */
package com.rennevo.authorization;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.articles.StringUtils;
import com.rennevo.authorization.presenter.SsoPresenter;
import com.rennevo.authorization.view.AuthorizationView;
import com.rennevo.base.Action;
import com.rennevo.base.dialog.AlertDialogFragment;
import com.rennevo.biometric.ui.BiometricDialogs;
import com.rennevo.databinding.ActivitySsoBinding;
import com.rennevo.settings.about.model.AboutType;
import com.rennevo.startup.StartupActivity;
import com.rennevo.util.AppLinkHelper;
import com.rennevo.util.BrowserUtil;
import com.rennevo.util.NetworkUtil;
import com.rennevo.util.UserTracker;
import com.rennevo.util.model.DialogConfig;
import com.rennevo.util.model.LinkParams;
import com.rennevo.util.ui.SpannableUtil;

import di.core.Injector;

import java.util.Objects;

import net.openid.appauth.AuthorizationRequest;

import uk.co.patient.rennevo.R;

public final class SSOAuthorizationActivity extends AppCompatActivity implements BiometricDialogs.BiometricListener, AuthorizationView {

    /**
     * Single shared instance; the static createIntent overloads only delegate to it.
     */
    public static final Companion companion = new Companion();

    /**
     * Copies each argument into an intent extra; onStart later reads IS_APP_LINK, IS_SESSION_ENDED
     * and SAVED_USER_NAME from it.
     */
    public static Intent createIntent(final Context context, final SSOAuthorizationActivity.SignInArguments args) {
        return companion.createIntent(context, args);
    }

    /**
     * With no extras, onStart sees both launch flags as false and savedUserName stays empty, so
     * the buttons are shown.
     */
    public static Intent createIntent(final Context context) {
        return companion.createIntent(context);
    }

    /**
     * Nothing in this class assigns these three fields; they must be set by the injection call in
     * onCreate, because onStart uses presenter and browserUtil directly.
     */
    public AppLinkHelper appLinkHelper;
    public SsoPresenter presenter;
    public BrowserUtil browserUtil;

    /**
     * False for the sign-in, sign-out and touch-sensor paths, true for register;
     * resumeAuthorization passes it to startAuthorization as isMainSignInRequest.
     */
    private boolean signInRequested;
    /**
     * Never null: readSavedUserName stores "" when the extra is empty or absent, and setUserName
     * ignores empty names.
     */
    private String savedUserName = "";
    /**
     * Passed on to createAuthorizationRequest each time a request is built.
     */
    private boolean forceLogin;
    private ActivitySsoBinding binding;
    private SsoAuthorizationService authorizationService;
    /**
     * True from the moment a browser round trip starts until startAuthorization finishes; onResume
     * hides the layout while it is set.
     */
    private boolean resultPending;

    public final SsoPresenter getPresenter() {
        return presenter;
    }

    public final BrowserUtil getBrowserUtil() {
        return browserUtil;
    }

    public final void setSignInRequested(final boolean signInRequested) {
        this.signInRequested = signInRequested;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are set before any later
        // lifecycle callback uses them.
        Injector.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sso);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sso);
        // The service is built with this activity and disposed in onDestroy, so it is never used
        // after the activity is destroyed.
        authorizationService = new SsoAuthorizationService(this);
        setUpClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        authorizationService.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While a result is pending the sign-in layout stays hidden. Only startAuthorization
        // clears the flag, after a request has been handed to the service or has failed.
        binding.layoutSsoParent.setVisibility(resultPending ? View.GONE : View.VISIBLE);
        // Refreshed on every resume, including the return from the browser, so the presenter can
        // update the view state.
        presenter.refresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with detachView in onStop; view callbacks are only expected between these two
        // points.
        presenter.attachView(this);
        browserUtil.bind(getApplicationContext());
        // Read before the launch check below, so a session-ended or app-link launch sends the
        // saved user name in its request.
        readSavedUserName();

        // A session-ended or app-link launch skips the buttons and resumes authorization at once
        // as a plain sign-in. The extras are removed from the launch intent, so this runs once.
        if (isSessionEnded() || isAppLink()) {
            getIntent().removeExtra("IS_SESSION_ENDED");
            getIntent().removeExtra("IS_APP_LINK");
            binding.layoutSsoParent.setVisibility(View.GONE);
            resultPending = true;
            // False is the same value the sign-in button sets, so this launch is treated as a
            // plain sign-in.
            signInRequested = false;
            resumeAuthorization();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detachView();
        browserUtil.unbind(getApplicationContext());
    }

    @Override
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUserName(final String userName) {
        // A null or empty name keeps the earlier value rather than clearing it.
        if (StringUtils.isNotEmpty(userName))
            savedUserName = userName;
    }

    @Override
    public void logIamGuid(final String iamGuid) {
        // Only the IAM GUID is recorded; the first argument is passed as an empty string.
        UserTracker.INSTANCE.setUser("", iamGuid);
    }

    @Override
    public void onSignInMessage(final String message) {
        //ignore
    }

    @Override
    public void onSignInCancelled() {
        //no op
    }

    @Override
    public void onSignInDismissed() {
        //no op
    }

    @Override
    public void onRetry() {
        // Retries with the current signInRequested value, so a retry repeats the kind of request
        // that was last chosen.
        resumeAuthorization();
    }

    @Override
    public void onInitRequested() {
        openInitScreen();
    }

    @Override
    public void startFingerprintAuth() {
        // Fingerprint sign-in goes through the presenter, not straight to the authorization
        // service.
        presenter.signIn(AuthOptions.Method.FINGER_PRINT);
    }

    @Override
    public void setForceLogin(final boolean forceLogin) {
        this.forceLogin = forceLogin;
    }

    @Override
    public void openLogoutScreen() {
        // Finishing removes this screen, so back does not return to it.
        startActivity(AuthorizationActivity.createIntent(this, "sso_logout_screen"));
        finish();
    }

    @Override
    public void showReLoginScreen(final String errorMessage) {
        startActivity(AuthorizationActivity.createIntent(this, "RE_LOGIN_SCREEN", errorMessage));
        finish();
    }

    @Override
    public void showServiceUnavailable() {
        // Reuses the re-login screen, supplying the service-unavailable text as its error message.
        startActivity(AuthorizationActivity.createIntent(this, "RE_LOGIN_SCREEN", getString(R.string.error_service_unavailable)));
        finish();
    }

    @Override
    public void updateSensorUi(final boolean touchIdEnabled) {
        if (NetworkUtil.isConnected(this)) {
            if (touchIdEnabled) {
                showTouchSensorUi();
            } else {
                showSignInUi();
            }
        } else {
            showSignInUi();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result is handled the same way, whatever the request and result codes; the flag
        // keeps the layout hidden on the following onResume while the presenter is asked again.
        resultPending = true;
        presenter.requestAuthorization();
    }

    @Override
    public void startAuthorization(final boolean isMainSignInRequest) {
        try {
            // The startup intent, wrapped as a PendingIntent, is handed to the service together
            // with the request.
            Intent intent = StartupActivity.createIntent(this, true);
            AuthorizationRequest authRequest = authorizationService.createAuthorizationRequest(isMainSignInRequest, savedUserName, forceLogin);
            // The request's hash code is used as the PendingIntent request code, with no flags.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, authRequest.hashCode(), intent, 0);
            authorizationService.performAuthorizationRequest(authRequest, pendingIntent);
            // This is reached only when the request was built and performed. If either throws, the
            // exception is printed, resultPending is cleared and the sign-in layout is shown.
            resultPending = false;
        } catch (Exception exception) {
            exception.printStackTrace();
            resultPending = false;
            binding.layoutSsoParent.setVisibility(View.VISIBLE);
        }
    }

    private void readSavedUserName() {
        // The extra is read twice; a missing or empty value yields "".
        savedUserName = StringUtils.isNotEmpty(getIntent().getStringExtra("SAVED_USER_NAME"))
                ? getIntent().getStringExtra("SAVED_USER_NAME")
                : "";
    }

    private void setUpClickListeners() {
        binding.btnSignIn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                // Plain sign-in: the flag is false before the presenter is asked for
                // authorization.
                signInRequested = false;
                presenter.requestAuthorization();
            }
        });
        binding.btnRegister.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                // Registration sets the flag true, which reaches startAuthorization as
                // isMainSignInRequest.
                signInRequested = true;
                presenter.requestAuthorization();
            }
        });
        binding.btnHelp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                // Opens the help page with an empty second LinkParams value.
                browserUtil.open(getApplicationContext(), new LinkParams(AboutType.HELP.getValue(), ""));
            }
        });
        binding.btnSignOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                signInRequested = false;
                // The flag is reset so a later request after sign-out is a plain sign-in.
                presenter.signOut();
            }
        });
        binding.tvTouchSensor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                signInRequested = false;
                // The biometric dialog is shown; its result comes back through the
                // BiometricListener callbacks.
                showBiometricPrompt();
            }
        });
    }

    private boolean isSessionEnded() {
        return getIntent().getBooleanExtra("IS_SESSION_ENDED", false);
    }

    private boolean isAppLink() {
        return getIntent().getBooleanExtra("IS_APP_LINK", false);
    }

    private void resumeAuthorization() {
        // When SSO is unsupported, no request is built; the dialog's OK button finishes the
        // activity.
        if (!authorizationService.isSsoSupported()) {
            showUnsupportedDialog();
        } else {
            startAuthorization(signInRequested);
        }
    }

    private void openInitScreen() {
        final Intent intent = AuthorizationActivity.createIntent(this, "init_screen");
        // NO_HISTORY keeps the init screen out of the back stack once the user leaves it, and
        // finish removes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
        finish();
    }

    private void showBiometricPrompt() {
        BiometricDialogs.newInstance(BiometricDialogs.Mode.INITIAL).show(getSupportFragmentManager(), "BIOMETRIC");
    }

    /**
     * The touch-sensor layout and the sign-in layout are mutually exclusive: each shows two
     * controls and hides the other two.
     */
    private void showTouchSensorUi() {
        binding.btnSignIn.setVisibility(View.GONE);
        binding.btnRegister.setVisibility(View.GONE);
        binding.tvTouchSensor.setVisibility(View.VISIBLE);
        binding.btnSignOut.setVisibility(View.VISIBLE);
    }

    private void showSignInUi() {
        binding.btnSignIn.setVisibility(View.VISIBLE);
        binding.btnRegister.setVisibility(View.VISIBLE);
        binding.tvTouchSensor.setVisibility(View.GONE);
        binding.btnSignOut.setVisibility(View.GONE);
    }

    private void showUnsupportedDialog() {
        final DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setTitle(getString(R.string.sso_unsupported_title));
        dialogConfig.setPositiveButtonText(getString(R.string.ok_button));
        dialogConfig.setMessage(buildUnsupportedMessage());
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setUp(dialogConfig,
                new Action() {
                    @Override
                    public void call() {
                        finish();
                    }
                }, null);
        dialog.show(getSupportFragmentManager(), AlertDialogFragment.class.getName());
    }

    /**
     * Styles the link text inside the message, then makes it clickable in the link color; a tap
     * opens the support URL in the browser.
     */
    public SpannableString buildUnsupportedMessage() {
        final String message = getString(R.string.sso_unsupported_message);
        final String link = getString(R.string.sso_unsupported_message_link);
        SpannableString spannableText = new SpannableString(message);
        SpannableUtil.styleLink(spannableText, message, link);
        SpannableUtil.setClickableLink(spannableText, spannableText.toString(), link,
                ContextCompat.getColor(this, R.color.link_color),
                new SpannableUtil.OnLinkClickListener() {
                    @Override
                    public void onClick() {
                        openUrl(getString(R.string.sso_support_link));
                    }
                });
        return spannableText;
    }

    private void openUrl(final String url) {
        browserUtil.open(this, new LinkParams(url, ""));
    }

    /**
     * Value holder for the launch extras; equals, hashCode and toString cover all four fields.
     */
    public static final class SignInArguments {

        private final boolean isAppLinking;
        private final String savedUserName;
        private final boolean isRetrieveAccessTokenFailed;
        private final boolean isSessionEnded;

        public SignInArguments(
                final boolean isAppLinking,
                final String savedUserName,
                final boolean isRetrieveAccessTokenFailed,
                final boolean isSessionEnded) {
            this.isAppLinking = isAppLinking;
            this.isRetrieveAccessTokenFailed = isRetrieveAccessTokenFailed;
            this.isSessionEnded = isSessionEnded;
            this.savedUserName = savedUserName;
        }

        public boolean isAppLinking() {
            return isAppLinking;
        }

        public String getSavedUserName() {
            return savedUserName;
        }

        public boolean isRetrieveTokenFailed() {
            return isRetrieveAccessTokenFailed;
        }

        public boolean isSessionEnded() {
            return isSessionEnded;
        }

        /**
         * All flags false with an empty user name, which gives the same launch behaviour as the
         * no-argument intent.
         */
        public SignInArguments() {
            this(false, "", false, false);
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SignInArguments)) {
                return false;
            }
            final SignInArguments other = (SignInArguments) o;
            return isAppLinking == other.isAppLinking
                    && Objects.equals(savedUserName, other.savedUserName)
                    && isRetrieveAccessTokenFailed == other.isRetrieveAccessTokenFailed
                    && isSessionEnded == other.isSessionEnded;
        }

        @Override
        public int hashCode() {
            // Combines the fields with multiplier 31; e.g. true, null name, false, true gives 1,
            // then 31, then 961, then 29792.
            int result = isAppLinking ? 1 : 0;
            result = result * 31 + (savedUserName != null ? savedUserName.hashCode() : 0);
            result = result * 31 + (isRetrieveAccessTokenFailed ? 1 : 0);
            result = result * 31 + (isSessionEnded ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            // Lists the fields in declaration order, with the user name as stored.
            return "SignInArguments(isAppLinking=" + isAppLinking + ", savedUserName=" + savedUserName
                    + ", isRetrieveAccessTokenFailed=" + isRetrieveAccessTokenFailed
                    + ", isSessionEnded=" + isSessionEnded + ")";
        }
    }

    public static final class Companion {

        private Companion() {
            //no op
        }

        public Intent createIntent(Context context, SSOAuthorizationActivity.SignInArguments args) {
            Intent intent = new Intent(context, SSOAuthorizationActivity.class);
            // NEW_TASK with CLEAR_TASK starts this activity as the root of a fresh task, removing
            // whatever the task held before.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("IS_APP_LINK", args.isAppLinking());
            intent.putExtra("SAVED_USER_NAME", args.getSavedUserName());
            intent.putExtra("IS_RETRIEVE_TOKEN_FAILED", args.isRetrieveTokenFailed());
            intent.putExtra("IS_SESSION_ENDED", args.isSessionEnded());
            return intent;
        }

        public Intent createIntent(Context context) {
            Intent intent = new Intent(context, SSOAuthorizationActivity.class);
            // Same task flags as the overload above but with no extras, so every launch flag read
            // in onStart defaults to false.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            return intent;
        }
    }
}
