/*
 * Account migration form. Three inputs (email, first name, last name) are checked when they lose
 * focus, and the debounced submit sends the collected details with the fourth input's text to
 * VideoCallPresenter.onJoinCall. Each start attaches the presenter, calls onStartCall, then passes
 * three new focus-driven FieldAction streams through onSlotsLoaded; onStop detaches. Each
 * FieldAction bundles a field type, the current value and callbacks that set or clear that input's
 * error for the valid, invalid and empty outcomes. The other VideoCallView callbacks show
 * progress, alerts and errors, restart sign-in as a new task, or move the tracker to the
 * completion screen.
 */
package app.linkage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.rennevo.authorization.SSOLoginActivity;

import app.payment.SnackbarFragment;

import app.databinding.ValidatedFormBinding2;

import appointment.mvp.VideoCallPresenter;
import appointment.mvp.VideoCallView;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import app.util.AndroidUtils;
import app.util.DialogHelper;
import app.util.ScreenTracker;

import app.contact.FormField;

import app.fields.FieldAction;
import app.fields.ValueState;

import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;

import uk.co.patient.rennevo.R;

public class AccountMigrationFragment extends SnackbarFragment implements VideoCallView {

    ScreenTracker tracker;

    VideoCallPresenter presenter;

    private ValidatedFormBinding2 binding;

    /**
     * Filter predicate that keeps only false emissions, i.e. focus loss. It declares Throwable to
     * match RxJava 3's functional interfaces.
     */
    private static boolean isEmailFocusLost(Boolean isFocused) throws Throwable {
        return !isFocused;
    }

    /**
     * The focus flag is unused. The value is read from the input when focus is lost, and only the
     * email is trimmed.
     */
    private FieldAction validateEmail(Boolean isFocused) throws Throwable {
        return FieldAction.builder()
                .type(FieldAction.FieldType.EMAIL)
                .value(new ValueState(binding.mFirstInput.getText().trim(), true))
                .onValid(this::clearEmailError)
                .onInvalid(this::showEmailError)
                .onEmpty(this::showEmailEmptyError)
                .build();
    }

    private static boolean isFirstNameFocusLost(Boolean isFocused) throws Throwable {
        return !isFocused;
    }

    private FieldAction validateFirstName(Boolean isFocused) throws Throwable {
        // The first name is passed untrimmed, unlike the email.
        return FieldAction.builder()
                .type(FieldAction.FieldType.FIRST_NAME)
                .value(new ValueState(binding.mSecondInput.getText(), true))
                .onValid(this::clearFirstNameError)
                .onEmpty(this::showFirstNameEmptyError)
                .onInvalid(this::showFirstNameError)
                .build();
    }

    private static boolean isLastNameFocusLost(Boolean isFocused) throws Throwable {
        return !isFocused;
    }

    private FieldAction validateLastName(Boolean isFocused) throws Throwable {
        return FieldAction.builder()
                .type(FieldAction.FieldType.LAST_NAME)
                .value(new ValueState(binding.mThirdInput.getText(), true))
                .onValid(this::clearLastNameError)
                .onInvalid(this::showLastNameError)
                .onEmpty(this::showLastNameEmptyError)
                .build();
    }

    @Override
    public void setFormField(FormField field) {
        // Pushes the presenter's FormField into the layout's data binding.
        binding.setFormField(field);
    }

    @Override
    public void showError(String message) {
        SnackbarHelper.showError(getView(), message).show();
    }

    @Override
    public void showProgress() {
        binding.mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showDisconnected() {
        // A disconnect sends the user to sign-in with a locked-account error.
        openSsoLogin();
    }

    private void openSsoLogin() {
        Intent intent = SSOLoginActivity.createErrorIntent(getContext(),
                new SSOLoginActivity.ErrorType.LockedAccountError());
        // NEW_TASK with CLEAR_TASK discards the current task, so back navigation cannot return to
        // this form.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected int getSoftInputMode() {
        // Resize mode lets the window shrink when the keyboard is shown.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_migration, container, false);
        // The view returned below is the same one the binding wraps.
        binding = DataBindingUtil.bind(view);

        binding.mSubmitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                onSubmitClicked(v);
            }
        });

        return view;
    }

    private void onSubmitClicked(View v) {
        // The keyboard is hidden before handing over the details.
        AndroidUtils.hideKeyboard(getContext(), v);
        // The fourth input's text is sent untrimmed, separately from the FormField.
        presenter.onJoinCall(collectDetails(), binding.mFourthInput.getText());
    }

    @Override
    public void onDestroy() {
        // The binding is cleared only here, so it outlives the view until the fragment is
        // destroyed.
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Order matters: attach first, then onStartCall, then the validation streams. New streams
        // are built and handed over again on every start.
        presenter.attach(this);
        presenter.onStartCall();
        subscribeValidation();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detach();
    }

    // Each field is validated when it loses focus.
    private void subscribeValidation() {
        List<Observable<FieldAction>> observables = new ArrayList<>(4);

        observables.add(buildFirstNameValidation());
        observables.add(buildLastNameValidation());
        observables.add(buildEmailValidation());

        // Streams are passed in this order: first name, last name, email.
        presenter.onSlotsLoaded(observables);
    }

    private Observable<FieldAction> buildEmailValidation() {
        // Each focus change emits a Boolean. The filter drops focus gains, and the map turns each
        // loss into a FieldAction for the email input.
        return binding.mFirstInput.getFocusChangesSource()
                .filter(AccountMigrationFragment::isEmailFocusLost)
                .map(this::validateEmail);
    }

    private Observable<FieldAction> buildFirstNameValidation() {
        return binding.mSecondInput.getFocusChangesSource()
                .filter(AccountMigrationFragment::isFirstNameFocusLost)
                .map(this::validateFirstName);
    }

    private Observable<FieldAction> buildLastNameValidation() {
        return binding.mThirdInput.getFocusChangesSource()
                .filter(AccountMigrationFragment::isLastNameFocusLost)
                .map(this::validateLastName);
    }

    /**
     * Email is trimmed, while names are taken as typed. The consent flag comes from the checkbox
     * state at submit time.
     */
    private FormField collectDetails() {
        String firstName = binding.mSecondInput.getText();
        String lastName = binding.mThirdInput.getText();
        String email = binding.mFirstInput.getText().trim();
        boolean termsAccepted = binding.mConsentCheckBox.isChecked();
        return new FormField(firstName, lastName, email, termsAccepted);
    }

    private void clearEmailError() {
        // Passing null removes the error from the input.
        binding.mFirstInput.setError(null);
    }

    private void showEmailError() {
        binding.mFirstInput.setError(R.string.text_migration_error_email);
    }

    private void showEmailEmptyError() {
        binding.mFirstInput.setError(R.string.text_migration_error_email_empty);
    }

    private void clearFirstNameError() {
        binding.mSecondInput.setError(null);
    }

    private void showFirstNameEmptyError() {
        binding.mSecondInput.setError(R.string.text_migration_error_first_name_empty);
    }

    private void showFirstNameError() {
        binding.mSecondInput.setError(R.string.text_migration_error_first_name);
    }

    private void clearLastNameError() {
        binding.mThirdInput.setError(null);
    }

    private void showLastNameError() {
        binding.mThirdInput.setError(R.string.text_migration_error_last_name);
    }

    private void showLastNameEmptyError() {
        binding.mThirdInput.setError(R.string.text_migration_error_last_name_empty);
    }

    public static Fragment newInstance() {
        return new AccountMigrationFragment();
    }

    @Override
    public void showConnecting() {
        // Shows the empty-password error on the fourth input.
        binding.mFourthInput.setError(R.string.text_migration_error_password_empty);
    }

    @Override
    public void showCallError() {
        // Alert with no title and a single OK button.
        DialogHelper.showAlert(getActivity(), null, getString(R.string.error_incorrect_details), getString(R.string.text_ok));
    }

    @Override
    public void showConnected() {
        // Confirmation dialog for the last-attempt warning, with null as its final argument.
        DialogHelper.showConfirm(getContext(),
                getString(R.string.text_edit_account_details_last_password_attempt_title),
                getString(R.string.text_edit_account_details_last_password_attempt_description),
                getString(R.string.text_ok),
                null);
    }

    @Override
    public void showMessage(String msg) {
        // The message is forwarded as the navigation argument to the completion screen.
        tracker.navigateTo("DONE_ACCOUNT_MIGRATION_SCREEN", msg);
    }
}
