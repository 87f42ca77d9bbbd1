/*
 * Asks the user for a code sent to a phone number and acts as the view for a ReferralPresenter.
 * The number arrives as a fragment argument, is shown coloured and bold in the title each time the
 * fragment starts, and is kept for later messages. The submit button hides the keyboard and passes
 * the trimmed code to onReferralCodeChanged, and the send-again link calls onContinue. Presenter
 * callbacks set or clear the code field's error or show snackbars or an alert. showSendError
 * reports the number and goes back.
 */
package app.linkage;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.articles.StringUtils;
import app.databinding.ValidatedEditTextBinding;
import app.payment.SnackbarFragment;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.ui3.SpanUtils;
import app.util.AndroidUtils;
import app.util.DialogHelper;
import app.util.ScreenTracker;
import appointment.mvp.ReferralPresenter;
import appointment.mvp.ReferralView;

import uk.co.patient.rennevo.R;

public class VerifyPhoneFragment extends SnackbarFragment implements ReferralView {

  /**
   * Bundle key for the phone number; newInstance writes it and onStart reads it.
   */
  private static final String ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER";
  ReferralPresenter presenter;
  ScreenTracker navigator;
  private ValidatedEditTextBinding binding;
  private String phoneNumber;

  /**
   * Keeping the number in the arguments Bundle lets Android restore it when the fragment is
   * recreated.
   */
  public static Fragment newInstance(String phoneNumber) {
    Bundle args = new Bundle();
    args.putString(ARG_PHONE_NUMBER, phoneNumber);
    Fragment fragment = new VerifyPhoneFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void showSending() {
    // Puts the security-code error text on the code field.
    binding.validatedEditText.setError(getString(R.string.text_verify_phone_security_code_error));
  }

  @Override
  public void showSendError() {
    // Formats the success text with the number saved by showPhoneNumber, then goes back. If
    // onStart has not run yet, phoneNumber is still null.
    String message = String.format(getString(R.string.text_verify_phone_success), phoneNumber);
    SnackbarHelper.showNeutral(getView(), message).show();
    navigator.goBack();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_verify_phone, container, false);

    binding = DataBindingUtil.bind(view);

    binding.button.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View view) {
        AndroidUtils.hideKeyboard(getContext(), binding.validatedEditText);
        presenter.onReferralCodeChanged(binding.validatedEditText.getText().trim());
      }
    });

    setupResendLink();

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
    presenter.attach(this);

    // newInstance sets the arguments that getArguments reads here. The title is rebuilt on every
    // start.
    showPhoneNumber(getArguments().getString(ARG_PHONE_NUMBER));
  }

  public void showPhoneNumber(String phoneNumber){
    this.phoneNumber = phoneNumber;
    String message = String.format(getString(R.string.text_verify_phone_message), phoneNumber);

    final SpannableString spannable = new SpannableString(message);

    // Both spans target the phoneNumber substring inside the formatted message, so only the number
    // is coloured and bold.
    SpanUtils.applyColorSpan(spannable, message, phoneNumber, ContextCompat.getColor(getContext(), R.color.progress_flow_title_font_color));
    SpanUtils.applyBoldSpan (spannable, message, phoneNumber);

    binding.titleText.setText(spannable);
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.detach();
  }

  @Override
  public void showProgress() {
    binding.progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    binding.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void showError(String message) {
    // A blank message falls back to the generic network-server error text.
    if (StringUtils.isBlank(message)) {
      message = getString(R.string.error_network_server);
    }

    DialogHelper.showAlert(getActivity(), null, message, getString(R.string.text_ok));
  }

  @Override
  public void showSent() {
    // Passing null removes any earlier code error.
    binding.validatedEditText.setError(null);
  }

  @Override
  public void showReferralCode() {
    SnackbarHelper.showNeutral(getView(), getString(R.string.text_verify_phone_message_resent)).show();
  }

  @Override
  public void hideReferralCode() {
    // hideReferralCode shows the empty-code error on the field.
    binding.validatedEditText.setError(getString(R.string.text_verify_phone_security_code_error_empty));
  }

  /**
   * Joins the two strings with one space, so the second part can be located in the combined text
   * for the spans.
   */
  private void setupResendLink() {
    String notReceiveCode = getString(R.string.text_verify_phone_code_not_received);
    String heading        = getString(R.string.text_verify_phone_code_send_again);
    String message        = notReceiveCode + " " + heading;
    final SpannableString spannable = new SpannableString(message);

    // The "send again" part is bold and clickable
    SpanUtils.applyBoldSpan(spannable, spannable.toString(), heading);
    SpanUtils.applyClickSpan(spannable, spannable.toString(), heading, ContextCompat.getColor(getActivity(), R.color.link_color),
        this::resendCode);

    // LinkMovementMethod is needed for the click span to receive taps; without it the link text
    // does not respond.
    binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
    binding.subtitleText.setText(spannable);
  }

  private void resendCode() {
    // Resending the code is routed to the presenter's onContinue.
    presenter.onContinue();
  }
}
