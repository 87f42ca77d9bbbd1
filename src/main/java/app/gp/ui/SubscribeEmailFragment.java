/*
 * Collects an e-mail address and names for a subscription. While visible, the presenter is
 * attached and started, and three validation streams, each firing when its field loses focus, are
 * bound to it; onStop detaches it. Submit passes the three field texts to the presenter. On
 * success a dialog's button opens one of two activities in a fresh task, chosen by a fragment
 * argument. The binding names do not match the checks: firstField is validated as EMAIL,
 * secondField as LAST_NAME and thirdField as FIRST_NAME.
 */
package app.gp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.rennevo.initialization.InitializationActivity;
import com.rennevo.usersession.UserSessionActivity;
import com.rennevo.validation.widget.ValidatedEditTextView;

import javax.inject.Inject;

import app.payment.CustomDialogFragment;
import app.payment.SnackbarFragment;
import app.articles.RxBus;
import app.consent.ContactDetailsPresenter;
import app.databinding.MigrationFormBinding2;
import app.navigation.args.DialogArguments;
import app.fields.FieldAction;
import app.fields.FieldAction.FieldType;
import app.fields.ValueState;
import presentation.SubscribeEmailPresenter;
import com.rennevo.login.SubscribeEmailView;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.util.AndroidUtils;
import app.util.ScreenTracker;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import uk.co.patient.rennevo.R;

public class SubscribeEmailFragment extends SnackbarFragment implements SubscribeEmailView {
  @Inject ScreenTracker navigator;
  @Inject SubscribeEmailPresenter presenter;
  @Inject RxBus viewModel;

  protected MigrationFormBinding2 binding;
  /**
   * Read from the arguments in onCreateView; stays false when there are no arguments.
   */
  private boolean navigateToWelcome;

  public static Fragment newInstance(final boolean navigateToWelcome) {
    Bundle args = new Bundle();
    args.putBoolean("isNavigateToWelcomeScreen", navigateToWelcome);
    Fragment fragment = new SubscribeEmailFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onDestroy() {
    binding = null;
    super.onDestroy();
  }

  @Override public void onStart() {
    super.onStart();
    // Attaching in onStart and detaching in onStop keeps the presenter bound only while the
    // fragment is visible.
    presenter.attach(this);
    presenter.start();
    // A new list of streams is built and bound on every start.
    setupValidations();
  }

  @Override public void onStop() {
    super.onStop();
    presenter.detach();
  }

  @Override protected int getSoftInputMode() {
    return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
  }

  @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_registration_subscribe_for_email, container, false);
    binding = DataBindingUtil.bind(view);
    binding.submitButton.setOnClickListener(new DebouncedClickListener() {
      @Override public void onSingleClick(View v) {
        AndroidUtils.hideKeyboard(getActivity(), v);
        // Texts are passed in the order thirdField, secondField, firstField, which the validators
        // treat as first name, last name and e-mail.
        presenter.submit(binding.thirdField.getText(), binding.secondField.getText(), binding.firstField.getText());
      }
    });

    if (getArguments() != null) {
      // Set here, after the click listener, but before any dialog can call openNextScreen.
      navigateToWelcome = getArguments().getBoolean("isNavigateToWelcomeScreen");
    }
    setupSubscribeCard();
    return view;
  }

  @Override public void showLoading() {
    binding.progressBar.setVisibility(View.VISIBLE);
  }

  @Override public void hideLoading() {
    binding.progressBar.setVisibility(View.GONE);
  }

  @Override public void showError(String message) {
    SnackbarHelper.showError(getView(), message).show();
  }

  /**
   * The code goes to firstField, name to thirdField and phone to secondField.
   */
  @Override public void showNameFields(ContactDetailsPresenter.ContactInfo info) {
    binding.firstField.setText(info.getCode());
    binding.thirdField.setText(info.getName());
    binding.secondField.setText(info.getPhone());
  }

  @Override public void showSubscribeSuccess() {
    CustomDialogFragment dialog = new CustomDialogFragment();
    DialogArguments arguments = new DialogArguments();
    arguments.setMessage(new SpannableString(getString(R.string.registration_subscribe_for_updates_success_message)));
    arguments.setButtonText(getString(R.string.text_ok));
    // The dialog's button runs openNextScreen.
    dialog.setDialogData(arguments, this::openNextScreen, null);
    dialog.show(getFragmentManager(), SubscribeEmailFragment.class.getName());
  }

  /**
   * navigateToWelcome picks InitializationActivity; otherwise UserSessionActivity opens.
   */
  private void openNextScreen() {
    Intent intent;
    if (navigateToWelcome) {
      intent = InitializationActivity.createIntent(getActivity());
    } else {
      intent = UserSessionActivity.createIntent(getActivity());
    }
    // NEW_TASK with CLEAR_TASK drops the current task, so back cannot return to this form.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  private void setupValidations() {
    List<Observable<FieldAction>> actions = new ArrayList<>();
    actions.add(emailFocusStream());
    actions.add(firstNameFocusStream());
    actions.add(lastNameFocusStream());
    presenter.bindValidations(actions);
  }

  /**
   * The title is blanked, and the card's close button hides the card through hideCloseCard.
   */
  private void setupSubscribeCard() {
    binding.migrationMessage.setTitle("");
    binding.migrationMessage.setMessage(this.getString(R.string.subscription_msg_card_text));
    binding.migrationMessage.setCloseButtonListener(this::hideCloseCard);
  }

  // Validates the e-mail field each time it loses focus
  private Observable<FieldAction> emailFocusStream() {
    // firstField is the field checked as EMAIL.
    ValidatedEditTextView here = binding.firstField;
    return here.getFocusChangesSource().filter(SubscribeEmailFragment::isNotFocusedEmail).map(v -> emailFocusRule(here, v));
  }

  private FieldAction emailFocusRule(ValidatedEditTextView here, Boolean v) throws Throwable {
    here.trimText();
    return buildEmailRule();
  }

  private FieldAction buildEmailRule() {
    ValidatedEditTextView here = binding.firstField;
    // Success clears the error, failure shows the invalid-address message and empty shows the
    // required message.
    return FieldAction.builder().type(FieldType.EMAIL).value(new ValueState(here.getText(), true)).onSuccess(() -> clearEmailError(here)).onFailure(() -> showEmailInvalidError(here)).onEmpty(
      () -> showEmailRequiredError(here)).build();
  }

  private static void showEmailRequiredError(ValidatedEditTextView here) {
    here.setError(R.string.registration_email_is_required_error);
  }

  private static void showEmailInvalidError(ValidatedEditTextView here) {
    here.setError(R.string.registration_email_address_is_invalid_error);
  }

  private static void clearEmailError(ValidatedEditTextView here) {
    here.setError(null);
  }

  private static boolean isNotFocusedEmail(Boolean focused) throws Throwable {
    return !focused;
  }

  private Observable<FieldAction> lastNameFocusStream() {
    ValidatedEditTextView here = binding.secondField;
    // Same focus-lost filter as the other streams, written as an inline lambda.
    return here.getFocusChangesSource().filter(focused -> !focused).map(v -> lastNameFocusRule(here, v));
  }

  private FieldAction lastNameFocusRule(ValidatedEditTextView here, Boolean v) throws Throwable {
    here.trimText();
    return buildLastNameRule();
  }

  private FieldAction buildLastNameRule() {
    ValidatedEditTextView here = binding.secondField;
    // Failure and empty both show the family-name invalid message; there is no separate required
    // message.
    return FieldAction.builder().type(FieldType.LAST_NAME).value(new ValueState(here.getText(), true)).onSuccess(() -> clearLastNameError(here)).onFailure(
      () -> showFamilyNameInvalidError(here)).onEmpty(() -> showFamilyNameInvalidError(here)).build();
  }

  private static void showFamilyNameInvalidError(ValidatedEditTextView here) {
    here.setError(R.string.registration_family_name_is_invalid_error);
  }

  private static void showGivenNameInvalidError(ValidatedEditTextView here) {
    here.setError(R.string.registration_given_name_is_invalid_error);
  }

  private static void clearLastNameError(ValidatedEditTextView here) {
    here.setError(null);
  }

  private Observable<FieldAction> firstNameFocusStream() {
    ValidatedEditTextView here = binding.thirdField;
    // thirdField is the field checked as FIRST_NAME and sent first by the submit button.
    return here.getFocusChangesSource().filter(SubscribeEmailFragment::isNotFocusedFirstName).map(v -> firstNameFocusRule(here, v));
  }

  private FieldAction firstNameFocusRule(ValidatedEditTextView here, Boolean v) throws Throwable {
    here.trimText();
    return buildFirstNameRule();
  }

  private FieldAction buildFirstNameRule() {
    ValidatedEditTextView here = binding.thirdField;
    // Empty shows the given-name required message and failure the given-name invalid message.
    return FieldAction.builder().type(FieldType.FIRST_NAME).value(new ValueState(here.getText(), true)).onSuccess(() -> clearFirstNameError(here)).onFailure(
      () -> showFirstNameInvalidError(here)).onEmpty(() -> showFirstNameRequiredError(here)).build();
  }

  private static void showFirstNameRequiredError(ValidatedEditTextView here) {
    here.setError(R.string.registration_given_name_is_required_error);
  }

  private static boolean isNotFocusedFirstName(Boolean focused) throws Throwable {
    return !focused;
  }

  private static void clearFirstNameError(ValidatedEditTextView here) {
    here.setError(null);
  }

  private static void showFirstNameInvalidError(ValidatedEditTextView here) {
    here.setError(R.string.registration_given_name_is_invalid_error);
  }

  private void hideCloseCard() {
    binding.migrationMessage.setVisibility(View.GONE);
  }
}
