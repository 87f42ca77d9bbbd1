/*
 * Sends the input field's text to the presenter on submit and reacts to the outcome reported
 * through SymptomView. The view methods toggle a modal progress dialog and the submit button, or
 * show alerts whose OK buttons post navigation events on the RxBus. Others open another activity.
 * Whether LinkageFlowActivity reports a booking flow is checked at view creation, for the button
 * label, and again when success is shown. showPatient builds a header with a bold phrase and a
 * tappable link that opens an account edit page in a web view.
 */
package app.linkage;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.articles.RxBus;
import app.contact.PaymentAccountState;
import app.databinding.FormFieldBinding;
import app.home.feed.NavigationEvent;
import app.navigation.args.DialogArguments;
import app.navigation.args.WebViewArguments;
import app.payment.CustomDialogFragment;
import app.payment.SnackbarFragment;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.ui3.SpanUtils;
import app.util.AndroidUtils;
import app.util.DialogHelper;
import app.util.ScreenTracker;
import appointment.mvp.SymptomPresenter;
import appointment.mvp.SymptomView;
import app.authorization.SsoAuthorizationService;
import com.rennevo.authorization.SSOLoginActivity;
import com.rennevo.profile.activity.LinkageFlowActivity;
import com.rennevo.usersession.UserSessionActivity;

import uk.co.patient.rennevo.R;

/**
 * Asks for the account password to complete a linkage and shows the result; the success
 * dialog text depends on whether the linkage flow was started from booking.
 */
public class LinkageAccountFragment extends SnackbarFragment implements SymptomView {

  /**
   * Bundle key under which newInstance stores its string.
   */
  private static final String ARG_SCREEN_FOR_LINKAGE_RESULT = "ARG_SCREEN_FOR_LINKAGE_RESULT";

  SymptomPresenter presenter;
  ScreenTracker tracker;
  RxBus navigator;
  private FormFieldBinding binding;
  /**
   * Modal progress shown by showLoading and dismissed by showSuccess and onDestroyView; it is
   * created anew with each view, from that view's context.
   */
  private AlertDialog progressDialog;

  public static Fragment newInstance(String completeLinkageFlow) {
    Bundle args = new Bundle();
    args.putString(ARG_SCREEN_FOR_LINKAGE_RESULT, completeLinkageFlow);
    Fragment fragment = new LinkageAccountFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getSoftInputMode() {
    return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                                                Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_linkage_account_details, container, false);
    binding = DataBindingUtil.bind(view);
    progressDialog = DialogHelper.createProgressDialog(getContext());

    // Read at each view creation, so the label follows whatever flow the activity reports at that
    // moment.
    if (LinkageFlowActivity.isBookingFlow()) {
      binding.submitButton.setText(getString(R.string.confirm_details));
    } else {
      binding.submitButton.setText(getString(R.string.text_linkage_account_details_button_patient));
    }
    binding.submitButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        AndroidUtils.hideKeyboard(getContext(), v);
        presenter.onSymptomSelected(binding.inputField.getText());
      }
    });
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.attach(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.detach();
  }

  @Override
  public void onDestroyView() {
    // Keeps the dialog from outliving its view; calling dismiss on a dialog that is not showing
    // has no effect.
    progressDialog.dismiss();
    super.onDestroyView();
  }

  /**
   * The submit button is re-enabled only by showSuccess, so it stays disabled from this call until
   * the presenter reports success.
   */
  @Override
  public void showLoading() {
    progressDialog.show();
    binding.submitButton.setEnabled(false);
  }

  @Override
  public void showSymptomError(String error, boolean result) {
    // result picks both the text and the follow-up. When true, the presenter's own message is
    // shown and OK posts the personal-details screen event. When false, the generic
    // personal-details error is shown and OK only closes the dialog, because
    // navigatePersonalDetails does nothing for false.
    String finalError = result ? error : getString(R.string.error_personal_details);
    DialogHelper.showConfirm(getActivity(), null, finalError, getString(R.string.text_ok), () -> {
      navigatePersonalDetails(result);
    });
  }

  @Override
  public void showSubmitted() {
    // A failed linkage still moves on: OK posts the letter screen event, the same one that
    // showMessage posts.
    DialogHelper.showConfirm(getActivity(), null, getString(R.string.text_linkage_failed),
        getString(R.string.text_ok),
        this::navigateToLetterAfterError);
  }

  @Override
  public void showConfirmed() {
    DialogHelper.showConfirm(getContext(),
        getString(R.string.text_edit_account_details_last_password_attempt_title),
        getString(R.string.text_edit_account_details_last_password_attempt_description),
        getString(R.string.text_ok), null);
  }

  @Override
  public void showSuccess() {
    progressDialog.dismiss();
    binding.submitButton.setEnabled(true);
  }

  @Override public void showMessage(String message) {
    DialogHelper.showConfirm(getActivity(), null, message, getString(R.string.text_ok),
        this::navigateToLetter);
  }

  @Override public void showError() {
    DialogHelper.showAlert(getActivity(), null, getString(R.string.error_incorrect_details),
        getString(R.string.text_ok));
  }

  @Override public void showAlternateSymptoms() {
    binding.inputField.setError(null);
  }

  /**
   * The state's isRefundable value sets the binding's enabled flag, and the header's divider and
   * title are hidden. The bold span and the click span are placed on the substrings named by the
   * two inline strings inside the description. Tapping the linked text opens the account edit page
   * for this state.
   */
  @Override public void showPatient(PaymentAccountState state) {
    binding.setEnabled(state.isRefundable());
    binding.header.divider.setVisibility(View.GONE);
    binding.header.titleText.setVisibility(View.GONE);
    String description = getString(R.string.nhs_change_gp_login_msg);
    String linkAddress = getString(R.string.nhs_change_gp_login_bold_msg);
    String linkString = getString(R.string.nhs_change_gp_login_inline_msg);
    SpannableString message = new SpannableString(description);
    SpanUtils.applyBoldSpan(message, message.toString(), linkAddress);
    SpanUtils.applyClickSpan(message, message.toString(), linkString,
        androidx.core.content.ContextCompat.getColor(getContext(), R.color.link_color), () -> {
          shareAlternateMessage(state);
        });
    // Without a LinkMovementMethod on the TextView, taps on the click span are not delivered.
    binding.header.subtitleText.setMovementMethod(new LinkMovementMethod().getInstance());
    binding.header.subtitleText.setText(message);
  }

  @Override public void setContinueEnabled(boolean enabled) {
    if (LinkageFlowActivity.isBookingFlow()) {
      showSuccessDialog(getString(R.string.text_practice_linkage_success));
    } else {
      showSuccessDialog(getString(R.string.text_link_another_patient_linkage_success));
    }
  }

  @Override public void showPasswordEmpty() {
    binding.inputField.setError(R.string.text_migration_error_password_empty);
  }

  /**
   * Builds the URL from the action string plus the state's currency and reference. It is opened
   * through the router only while the fragment still has a context. Any exception from building or
   * opening is printed and swallowed, leaving the screen as it was.
   */
  private void shareAlternateMessage(PaymentAccountState state) {
    SsoAuthorizationService ssoAuthorizationService =
        new SsoAuthorizationService(getContext());
    try {
      String url = ssoAuthorizationService.buildAccountEditUrlWithPostCode(
          getString(R.string.text_alternate_pwd_action), state.getCurrency(),
          state.getReference());
      if (getContext() != null) {
        getRouter().openWebView(requireContext(), new WebViewArguments(url, ""));
      }
    } catch (Exception exc) {
      exc.printStackTrace();
    }
  }

  private void navigatePersonalDetails(boolean result) {
    if (result) {
      navigator.post(new NavigationEvent("LINKAGE_PERSONAL_DETAILS_SCREEN"));
    }
  }

  private void navigateToLetter() {
    navigator.post(new NavigationEvent("LINKAGE_LETTER_SCREEN"));
  }

  private void navigateToLetterAfterError() {
    navigator.post(new NavigationEvent("LINKAGE_LETTER_SCREEN"));
  }

  /**
   * Outside a booking flow the dialog also gets the link-another-patient description; in a booking
   * flow only the title and button text are set. The callback passed with the data leads to
   * openUserSession.
   */
  private void showSuccessDialog(String successText) {
    DialogArguments arguments = new DialogArguments();
    arguments.setTitle(successText);

    if (!LinkageFlowActivity.isBookingFlow()) {
      arguments.setMessage(
          SpannableString.valueOf(getString(R.string.text_link_another_patient_description)));
    }
    arguments.setButtonText(getString(R.string.text_ok_got_it));
    CustomDialogFragment alertDialogFragment = new CustomDialogFragment();
    alertDialogFragment.setDialogData(arguments, this::onSuccessDismissed, null);
    alertDialogFragment.show(getFragmentManager(), CustomDialogFragment.class.getName());
  }

  private void onSuccessDismissed() {
    openUserSession();
  }

  /**
   * NEW_TASK with CLEAR_TASK replaces the whole task, so the linkage screens cannot be reached
   * with back afterwards.
   */
  public void openUserSession() {
    Intent intent = UserSessionActivity.createIntent(getContext());
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  @Override
  public void showProgress() {
    binding.progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    binding.progressBar.setVisibility(View.GONE);
  }

  /**
   * Opens login with a locked-account error in a fresh task, discarding the current one.
   */
  @Override
  public void hideLoading() {
    openLogin();
  }

  private void openLogin() {
    Intent intent = SSOLoginActivity.createErrorIntent(getContext(),
        new SSOLoginActivity.ErrorType.LockedAccountError());
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  @Override
  public void showErrorMessage(String error) {
    SnackbarHelper.showNeutral(getView(), error).show();
  }
}
