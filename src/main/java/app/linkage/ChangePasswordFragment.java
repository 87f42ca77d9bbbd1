/*
 * Lets the user change their password using three fields, told apart here by the error strings
 * each one shows: old (thirdField), new (secondField) and confirm (firstField). onStart attaches
 * the presenter and hands it a list of FieldAction streams plus the new-password text changes.
 * Each FieldAction carries the field's current text and callbacks that set or clear that field's
 * inline error. The presenter answers through the AppointmentDetailsView methods at the bottom,
 * which show progress, dialogs, snackbars or the strength meter, or restart at the login screen.
 */
package app.linkage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import appointment.mvp.AppointmentDetailsPresenter;
import appointment.mvp.AppointmentDetailsView;
import analytics2.AnalyticsTracker;
import app.contact.PasswordStrength;
import app.contact.PersonDetails;
import app.databinding.ChangePasswordBinding;
import app.fields.FieldAction;
import app.fields.ValueState;
import app.payment.SnackbarFragment;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.util.AndroidUtils;
import app.util.BiometricChecker;
import app.util.DialogHelper;
import app.util.ScreenTracker;

import com.rennevo.authorization.SSOLoginActivity;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import uk.co.patient.rennevo.R;

public class ChangePasswordFragment extends SnackbarFragment implements AppointmentDetailsView {

  /**
   * Assigned from outside this class; onStart, onStop and the submit click all call it, so it must
   * be set before the fragment starts.
   */
  AppointmentDetailsPresenter presenter;
  ScreenTracker tracker;
  private ChangePasswordBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_change_password, container, false);
    binding = DataBindingUtil.bind(view);
    binding.button.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.ACCOUNT_SETTINGS,
            AnalyticsTracker.EventName.UPDATED_PASSWORD);
        AndroidUtils.hideKeyboard(getContext(), v);
        presenter.onAppointmentLoaded(buildChangeRequest());
      }
    });

    return view;
  }

  /**
   * Packs the form into the builder slots as they are named: old-password text as title, new
   * password as first name, confirm text as last name. Whether biometrics are available on this
   * device goes in the primary flag. Text is read at click time, so it is whatever the fields hold
   * then.
   */
  private PersonDetails buildChangeRequest() {
    return new PersonDetails.PersonDetailsBuilder().setTitle(binding.thirdField.getText())
        .setFirstName(binding.secondField.getText())
        .setLastName(binding.firstField.getText())
        .setPrimary(BiometricChecker.isBiometricAvailable(getContext()))
        .build();
  }

  @Override
  public void onDestroy() {
    // Released only on destroy; Android always stops a fragment before destroying it, so onStop
    // has already detached the presenter by this point.
    binding = null;
    super.onDestroy();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Attach comes before the streams are handed over, and onStop detaches again, so the streams
    // are rebuilt and resubmitted on every start, for example after returning from another app.
    presenter.attach(this);
    presenter.onSlotsLoaded(buildValidationStreams());
    // The new-password field's raw text changes, rather than its focus changes, go to the
    // presenter separately from the validation list; showSlot is where a PasswordStrength reaches
    // the complexity view.
    presenter.onTitleLoaded(binding.secondField.getTextChangesSource());
  }

  @Override public void onStop() {
    super.onStop();
    presenter.detach();
  }

  /**
   * Four streams, in this order: old-password blur, new-password blur, new-password blur
   * rechecking the confirm field, and confirm blur. Leaving the new-password field therefore
   * yields two FieldActions, one per field. Editing the new password after the confirm field is
   * filled can thus update the confirm match error without the confirm field being touched.
   */
  private List<Observable<FieldAction>> buildValidationStreams() {
    List<Observable<FieldAction>> sources = new ArrayList<>();
    sources.add(oldPasswordFocusChanges());
    // New-password focus changes are shared by the new and the confirm password checks.
    Observable<Boolean> hasFocus = binding.secondField.getFocusChangesSource().replay(1).refCount();
    sources.add(newPasswordValidation(hasFocus));

    sources.add(confirmPasswordValidation(hasFocus));

    sources.add(confirmFocusChanges());
    return sources;
  }

  private Observable<FieldAction> oldPasswordFocusChanges() {
    return binding.thirdField.getFocusChangesSource()
        .filter(ChangePasswordFragment::isUnfocusedOld)
        .map(this::validateOldPassword);
  }

  private Observable<FieldAction> newPasswordValidation(Observable<Boolean> hasFocus) {
    return hasFocus.filter(ChangePasswordFragment::isUnfocusedNew).map(this::validateNewPassword);
  }

  private Observable<FieldAction> confirmPasswordValidation(Observable<Boolean> hasFocus) {
    return hasFocus.filter(ChangePasswordFragment::isUnfocusedRecheck)
        .map(this::validateConfirmPasswordRecheck);
  }

  private Observable<FieldAction> confirmFocusChanges() {
    return binding.firstField.getFocusChangesSource()
        .filter(ChangePasswordFragment::isUnfocusedConfirm)
        .map(this::validateConfirmPassword);
  }

  private static boolean isUnfocusedNew(Boolean hasFocus) {
    return !hasFocus;
  }

  private static boolean isUnfocusedRecheck(Boolean hasFocus) {
    return !hasFocus;
  }

  private static boolean isUnfocusedConfirm(Boolean hasFocus) {
    return !hasFocus;
  }

  /**
   * The Boolean only triggers the check and is always false because of the filter; the text itself
   * is reread from the field at the moment focus leaves it. The other validators below follow the
   * same pattern.
   */
  private FieldAction validateNewPassword(Boolean hasFocus) {
    return FieldAction.builder()
        .setType(FieldAction.FieldType.NEW_PASSWORD)
        .setValue(new ValueState(binding.secondField.getText(), true))
        .setOnEmpty(this::showNewPasswordEmpty)
        .setOnSuccess(this::clearNewPasswordError)
        .setOnFailure(this::showNewPasswordInvalid)
        .build();
  }

  private void showNewPasswordEmpty() {
    binding.secondField.setError(R.string.text_new_password_empty);
  }

  private void clearNewPasswordError() {
    binding.secondField.setError(null);
  }

  private void showNewPasswordInvalid() {
    binding.secondField.setError(R.string.text_new_password_error);
  }

  private FieldAction validateConfirmPassword(Boolean hasFocus) {
    return FieldAction.builder()
        .setType(FieldAction.FieldType.CONFIRM_PASSWORD)
        .setValue(new ValueState(confirmPasswordPair(), true))
        .setOnEmpty(this::showConfirmEmpty)
        .setOnSuccess(this::clearConfirmError)
        .setOnFailure(this::showDetailsError)
        .build();
  }

  /**
   * Same value as validateConfirmPassword, but with no empty callback and its own clear callback.
   * Leaving the new-password field can therefore clear or set the mismatch error on the confirm
   * field, yet it never shows the confirm-empty message; only leaving the confirm field itself
   * does that.
   */
  private FieldAction validateConfirmPasswordRecheck(Boolean hasFocus) {
    return FieldAction.builder()
        .setType(FieldAction.FieldType.CONFIRM_PASSWORD)
        .setValue(new ValueState(confirmPasswordPair(), true))
        .setOnSuccess(this::clearConfirmErrorRecheck)
        .setOnFailure(this::showDetailsError)
        .build();
  }

  /**
   * Confirm text first, new password second.
   */
  private Pair<String, String> confirmPasswordPair() {
    return Pair.create(binding.firstField.getText(), binding.secondField.getText());
  }

  private void showConfirmEmpty() {
    binding.firstField.setError(R.string.text_confirm_pass_empty);
  }

  private void clearConfirmError() {
    binding.firstField.setError(null);
  }

  private void clearConfirmErrorRecheck() {
    binding.firstField.setError(null);
  }

  /**
   * Only empty and success callbacks are set, so leaving the old-password field shows the empty
   * message or clears the error. The validation error on this field comes only through showEmpty.
   */
  private FieldAction validateOldPassword(Boolean hasFocus) {
    return FieldAction.builder()
        .setType(FieldAction.FieldType.OLD_PASSWORD)
        .setValue(new ValueState(binding.thirdField.getText(), true))
        .setOnEmpty(this::showOldPasswordEmpty)
        .setOnSuccess(this::clearOldPasswordError)
        .build();
  }

  private static boolean isUnfocusedOld(Boolean hasFocus) {
    return !hasFocus;
  }

  private void showOldPasswordEmpty() {
    binding.thirdField.setError(R.string.text_old_pass_empty);
  }

  private void clearOldPasswordError() {
    binding.thirdField.setError(null);
  }

  /**
   * Shows the presenter's message in an alert with no title and an OK button.
   */
  @Override
  public void showTitle(String error) {
    DialogHelper.showAlert(getActivity(), null, error, getString(R.string.text_ok));
  }

  public static ChangePasswordFragment newInstance() {
    return new ChangePasswordFragment();
  }

  @Override protected int getSoftInputMode() {
    return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
  }

  @Override public void showCancelled() {
    binding.thirdField.setError(null);
  }

  /**
   * Confirms the change in a neutral snackbar, then tells the tracker to finish the chain.
   */
  @Override public void showRescheduled() {
    SnackbarHelper.showNeutral(getView(), getString(R.string.text_password_changed)).show();
    tracker.finishChain();
  }

  /**
   * Shows the last-password-attempt title and description in a dialog whose OK has no further
   * action.
   */
  @Override public void showConfirmed() {
    DialogHelper.showConfirm(getContext(),
        getString(R.string.text_edit_account_details_last_password_attempt_title),
        getString(R.string.text_edit_account_details_last_password_attempt_description),
        getString(R.string.text_ok), null);
  }

  @Override public void showProgress() {
    binding.progressBar.setVisibility(View.VISIBLE);
  }

  @Override public void hideProgress() {
    binding.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void showError() {
    DialogHelper.showAlert(getActivity(), null, getString(R.string.error_incorrect_details),
        getString(R.string.text_ok));
  }

  /**
   * Opens login with a locked-account error. NEW_TASK with CLEAR_TASK starts it in a fresh task
   * and discards the current one, so back cannot return here.
   */
  @Override
  public void hideLoading() {
    openSsoLogin();
  }

  private void openSsoLogin() {
    Intent intent = SSOLoginActivity.createErrorIntent(getContext(),
        new SSOLoginActivity.ErrorType.LockedAccountError());
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  @Override
  public void showErrorMessage(String error) {
    SnackbarHelper.showError(getView(), error).show();
  }

  @Override
  public void showDetailsError() {
    binding.firstField.setError(R.string.text_confirm_pass_error);
  }

  @Override
  public void showSlot(PasswordStrength strength) {
    binding.complexityView.setComplexity(strength);
  }

  @Override
  public void showEmpty() {
    binding.thirdField.setError(R.string.text_old_pass_validation_error);
  }
}
