/*
 * Edit-account form driven by a ProxyPresenter through the ProxyView callbacks. onStart attaches
 * the presenter, calls onSave and hands it a validation stream built from phoneField focus
 * changes; onStop detaches it. The save button records an analytics event, hides the keyboard,
 * locks the form and passes the emailField text plus a PaymentAccountState built from phoneField
 * to updateProxy. The presenter then answers through the overrides, which set field errors, toggle
 * the progress indicator, show snackbars or dialogs, navigate back, or restart into the SSO login
 * error screen. showAccountState binds the state and picks one of three footer texts.
 */
package app.linkage;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import analytics2.AnalyticsTracker;
import analytics2.AnalyticsTracker.EventCategory;
import analytics2.AnalyticsTracker.EventName;
import analytics2.AnalyticsTracker.EventParameter;
import analytics2.AnalyticsTracker.ScreenName;

import appointment.mvp.ProxyPresenter;

import appointment.mvp.ProxyView;

import app.contact.PaymentAccountState;

import app.databinding.BookingFormBinding;

import app.fields.FieldAction;

import app.fields.ValueState;

import app.payment.SnackbarFragment;

import app.ui3.DebouncedClickListener;

import app.ui3.SnackbarHelper;

import app.ui3.SpanUtils;

import app.util.AndroidUtils;

import app.util.DialogHelper;

import app.util.HtmlText;

import app.util.ScreenTracker;

import com.rennevo.authorization.SSOLoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.patient.rennevo.R;

public class EditAccountFragment extends SnackbarFragment implements ProxyView {

    /**
     * Set in onCreateView and cleared in onDestroy, so every view callback assumes it runs between
     * those two points.
     */
    private BookingFormBinding binding;

    ProxyPresenter presenter;

    ScreenTracker dialogs;

    /**
     * Only the payer name is set, and it comes from the trimmed phoneField text; no other field of
     * the state is filled here.
     */
    private PaymentAccountState buildContactDetailsUpdate() {
        return PaymentAccountState.builder()
                .setPayerName(binding.phoneField.getText().trim())
                .build();
    }

    @Override
    protected int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    /**
     * A FieldAction is emitted only when phoneField reports a focus change of false, meaning focus
     * was lost. Gaining focus (true) is dropped by the filter, so validation runs when the user
     * leaves the field.
     */
    private io.reactivex.rxjava3.core.Observable<FieldAction> buildEmailValidationSource() {
        return binding.phoneField.getFocusChangesSource()
                .filter(EditAccountFragment::isNotEmpty)
                .map(this::validateEmail);
    }

    /**
     * The hasFocus argument is not used. The action reads the current trimmed phoneField text, and
     * the validator's outcome picks one of three callbacks: clear the error, show the
     * invalid-email error, or show the empty error.
     */
    private FieldAction validateEmail(Boolean hasFocus) throws Throwable {
        return FieldAction.builder()
                .setType(FieldAction.FieldType.EMAIL)
                .setValue(new ValueState(binding.phoneField.getText().trim(), true))
                .setOnSuccess(this::clearEmailError)
                .setOnFailure(this::showEmailError)
                .setOnEmpty(this::showEmailEmptyError)
                .build();
    }

    /**
     * Despite its name, this tests focus, not text: it returns true for hasFocus false. For
     * example, an emission of false passes the filter, and true is discarded.
     */
    private static boolean isNotEmpty(Boolean hasFocus) throws Throwable {
        return !hasFocus;
    }

    private void clearEmailError() {
        binding.phoneField.setError(null);
    }

    private void showEmailError() {
        binding.phoneField.setError(R.string.text_edit_contact_error_email);
    }

    private void showEmailEmptyError() {
        binding.phoneField.setError(R.string.text_edit_contact_error_email_empty);
    }

    /**
     * Both this and openPersonalDetailsNhs open the same screen; they serve as click targets for
     * the two different footer links.
     */
    private void openPersonalDetails() {
        dialogs.openScreen("CONTACT_DETAILS_SCREEN");
    }

    private void openPersonalDetailsNhs() {
        dialogs.openScreen("CONTACT_DETAILS_SCREEN");
    }

    /**
     * Clears the error on emailField, the same field that showEmpty marks with the password-empty
     * error.
     */
    @Override
    public void showProxies() {
        binding.emailField.setError(null);
    }

    @Override
    public void showEmpty() {
        binding.emailField.setError(R.string.text_edit_account_details_password_error_empty);
    }

    /**
     * Starts the SSO login activity with a LockedAccountError intent. NEW_TASK together with
     * CLEAR_TASK wipes the current task, so back cannot return to this form.
     */
    @Override
    public void showLoading() {
        Intent intent = SSOLoginActivity.createErrorIntent(getContext(), new SSOLoginActivity.ErrorType.LockedAccountError());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
    }

    @Override
    public void showProgress() {
        binding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Scrolls to the top so the header text is visible, and unlocks the form that the save click
     * locked.
     */
    @Override
    public void showProxyError(String message, boolean showErrorOnPhone) {
        binding.scrollContainer.scrollTo(0, 0);
        binding.setEditable(true);

        // When showErrorOnPhone is false, the passed message is ignored and a fixed mismatch text
        // is shown. When it is true, the message is rendered as HTML in the header and phoneField
        // also gets the already-registered error.
        if (!showErrorOnPhone) {
            binding.headerText.setText(getString(R.string.error_delete_account_pwd_mismatch));
        } else {
            Spanned spanned = HtmlText.toSpanned(message);
            binding.headerText.setText(spanned);
            binding.phoneField.setError(getString(R.string.text_edit_account_details_email_already_registered_error));
        }
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // The snackbar appears only when enabled is true, but navigateBack runs in both cases, so
        // this callback always leaves the screen.
        if (enabled) {
            SnackbarHelper.showNeutral(getView(), getString(R.string.text_account_details_updated_message)).show();
        }
        dialogs.navigateBack();
    }

    @Override
    public void showSaved() {
        // Shows a one-button confirm dialog with a null listener, so tapping OK only dismisses it.
        DialogHelper.showConfirm(getContext(), getString(R.string.text_edit_account_details_last_password_attempt_title),
                getString(R.string.text_edit_account_details_last_password_attempt_description), getString(R.string.text_ok), null);
    }

    @Override
    public void showError(String message) {
        SnackbarHelper.showError(getView(), message).show();
    }

    private void showDemographicsEnabledText() {
        String completeText = getString(R.string.text_edit_account_details_description_demographics_enabled);
        String boldText = getString(R.string.link_text_account_details_demographics_enabled);

        SpannableString spannable = new SpannableString(completeText);
        int color = ContextCompat.getColor(getContext(), R.color.link_color);
        // Both spans are placed over the link substring inside the full text; the click span calls
        // openPersonalDetails.
        SpanUtils.applyBoldSpan(spannable, spannable.toString(), boldText);
        SpanUtils.applyClickSpan(spannable, completeText, boldText, color, this::openPersonalDetails);

        // LinkMovementMethod is needed for a TextView to deliver taps to a ClickableSpan; without
        // it the link would not respond.
        binding.footerText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.footerText.setText(spannable);
    }

    private void showNhsP9Text() {
        String completeText = getString(R.string.text_edit_account_details_nhsP9_description_enabled);
        String boldText = getString(R.string.link_text_updating_your_personal_details);

        SpannableString spannable = new SpannableString(completeText);
        int color = ContextCompat.getColor(getContext(), R.color.link_color);
        SpanUtils.applyBoldSpan(spannable, spannable.toString(), boldText);
        SpanUtils.applyClickSpan(spannable, completeText, boldText, color, this::openPersonalDetailsNhs);

        binding.footerText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.footerText.setText(spannable);
    }

    /**
     * The checks are ordered and the first match wins. For example, hasPaymentPlan false,
     * isReversed false, isPaid false and isPartial true gives the demographics-enabled text. If
     * hasPaymentPlan is true, the NHS text is shown whatever the other flags are.
     */
    private void showDescription(PaymentAccountState accountView) {
        if (accountView.hasPaymentPlan()) {
            this.showNhsP9Text();
        } else if (accountView.isReversed()
                || (!accountView.isPaid() && accountView.isPartial())) {
            showDemographicsEnabledText();
        } else {
            binding.footerText.setText(getResources().getString(R.string.text_edit_account_details_description_demographics_disabled));
        }
    }

    @Override
    public void showAccountState(PaymentAccountState accountView) {
        // The view model is bound before the footer is chosen, so both reflect the same state.
        binding.setViewModel(accountView);
        showDescription(accountView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_account, container, false);
        binding = DataBindingUtil.bind(view);
        // The debounced listener filters repeated taps, so one quick burst of taps sends a single
        // update.
        binding.saveButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                HashMap<EventParameter, String> params = new HashMap<>();
                params.put(EventParameter.PAGE_NAME, ScreenName.ACCOUNT_DETAILS.getValue());
                AnalyticsTracker.trackEventWithParams(EventCategory.ACCOUNT_SETTINGS, EventName.UPDATED_SIGN_IN_DETAILS, params);
                AndroidUtils.hideKeyboard(getContext(), v);
                // The form is locked before the presenter call; showProxyError is the callback
                // here that unlocks it again.
                binding.setEditable(false);
                presenter.updateProxy(binding.emailField.getText(), buildContactDetailsUpdate());
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attach comes first so the presenter has a view when onSave and onProxiesLoaded call
        // back. A fresh validation stream is built on each start, because onStop detaches the
        // presenter.
        presenter.attach(this);
        presenter.onSave();
        List<io.reactivex.rxjava3.core.Observable<FieldAction>> sources = new ArrayList<>();
        sources.add(buildEmailValidationSource());
         presenter.onProxiesLoaded(sources);
    }

    @Override
    public void onStop() {
        // Detaching before super.onStop pairs with the attach in onStart, so no view callbacks
        // arrive while the fragment is stopped.
        presenter.detach();
        super.onStop();
    }

    public static Fragment newInstance() {
        // The arguments bundle is empty; nothing is passed to this screen at creation.
        Bundle arguments = new Bundle();
        Fragment fragment = new EditAccountFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
