/*
 * Abstract lookup form with four validated inputs: account ID, linkage key, ODS code and an
 * optional CHI number, backed by an AppointmentGateway presenter. Each input's focus-change stream
 * is filtered to focus loss; it trims the field and yields a FieldAction that sets or clears that
 * field's error. These streams are handed to the presenter on every start, after attach. The CHI
 * field and its title appear only while the linkage key is all digits, and the CHI validator is
 * added or removed along with them. Submitting re-checks that visibility, then sends the four
 * trimmed values to search.
 */
package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.articles.StringUtils;
import app.databinding.ValidatedFormBinding4;
import app.fields.FieldAction;
import app.fields.ValueState;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.util.AndroidUtils;
import app.util.DialogHelper;
import app.util.ScreenTracker;

import com.rennevo.login.AppointmentGateway;
import com.rennevo.login.LoginView;
import com.rennevo.validation.widget.ValidatedEditTextView;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import uk.co.patient.rennevo.R;

public abstract class NonEnglandLetterFragment extends SnackbarFragment implements LoginView {

    protected ScreenTracker screenTracker;

    private ValidatedFormBinding4 binding;

    /**
     * Trims the field, then builds an ODS_CODE action whose error is the mandatory-field message
     * naming the ODS code label.
     */
    private FieldAction validateOdsCode(ValidatedEditTextView field, Boolean v) throws Throwable {
        field.trimText();
        return buildValidationResult(field, FieldAction.FieldType.ODS_CODE, getString(R.string.registration_mandatory_field_error_message, getString(R.string.registration_ods_code_label)));
    }

    /**
     * Runs on each start, so a CHI field that is already showing gets its validator again here.
     * The list order is linkage key, ODS code, account ID, then CHI number.
     */
    private void subscribeFieldValidators() {
        final List<Observable<FieldAction>> validators = new ArrayList<>();
        // Validate chiNumber only while its field is visible - it is added dynamically based on linkage key
        validators.add(linkageKeyValidation());
        validators.add(odsCodeValidation());
        validators.add(accountIdValidation());
        if (binding.thirdInput.getVisibility() == View.VISIBLE) {
            validators.add(chiNumberValidation());
        }
        this.getPresenter().setFieldValidators(validators);
    }

    /**
     * Only focus loss (false) passes the filter, so the account ID is checked when the user leaves
     * the field, not while typing.
     */
    private Observable<FieldAction> accountIdValidation() {
        final ValidatedEditTextView firstInput = binding.firstInput;
        return firstInput.getFocusChangesSource()
                .filter(v -> !v)
                .map(v -> validateAccountId(firstInput, v));
    }

    private Observable<FieldAction> chiNumberValidation() {
        final ValidatedEditTextView thirdInput = binding.thirdInput;
        return thirdInput.getFocusChangesSource()
                .filter(v -> !v)
                .map(v -> validateChiNumber(thirdInput, v));
    }

    /**
     * Besides validating, every focus loss on the linkage key field schedules a CHI-visibility
     * update with the field's text through post on firstInput. The validator list therefore
     * changes after this emission has been delivered.
     */
    private Observable<FieldAction> linkageKeyValidation() {
        final ValidatedEditTextView secondInput = binding.secondInput;
        return secondInput.getFocusChangesSource()
                .filter(v -> !v)
                .map(v -> validateLinkageKey(secondInput, v))
                // Update the CHI number field on the next UI pass
                .doOnNext(action -> binding.firstInput.post(() -> updateChiNumberVisibility(secondInput.getText())));
    }

    private Observable<FieldAction> odsCodeValidation() {
        final ValidatedEditTextView fourthInput = binding.fourthInput;
        return fourthInput.getFocusChangesSource()
                .filter(v -> !v)
                .map(v -> validateOdsCode(fourthInput, v));
    }

    /**
     * The ValueState holds the field's text at build time, just after trimming, with a true flag.
     * onValid clears the field's error, and onInvalid shows the message on it.
     */
    private FieldAction buildValidationResult(ValidatedEditTextView fourthInput, FieldAction.FieldType ODS_CODE, String message) {
        return FieldAction.builder()
                .type(ODS_CODE)
                .value(new ValueState(fourthInput.getText(), true))
                .onValid(() -> clearError(fourthInput))
                .onInvalid(() -> showError(fourthInput, message))
                .build();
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
     * Updates CHI number field visibility based on linkage key input.
     * The field is shown when the linkage key is numeric.
     */
    private void updateChiNumberVisibility(String linkageKey) {
        // Check if the linkage key input is numeric - CHI numbers are digit-only
        boolean isNumeric = linkageKey.matches("[0-9]+");
        // Visibility follows an all-digits match of the whole key: '0123456789' shows the CHI
        // field, while '0123A' or an empty key hides it.
        int newVisibility = isNumeric ? View.VISIBLE : View.GONE;

        // Nothing happens unless the visibility changes, so repeated calls with the same kind of
        // key don't add a second CHI validator or clear the field again.
        if (binding.thirdInput.getVisibility() != newVisibility) {
            // Update validator subscription based on visibility change
            if (newVisibility == View.VISIBLE) {
                getPresenter().addFieldValidator(chiNumberValidation());
            } else {
                // Clear the field and stop validating it
                binding.thirdInput.setText("");
                // The presenter is told which validator to drop by its field type, CHI_NUMBER.
                getPresenter().removeFieldValidator(FieldAction.FieldType.CHI_NUMBER);
            }

            // Move focus to the divider before changing visibility
            binding.divider.requestFocus();

            // Hide the keyboard
            AndroidUtils.hideKeyboard(binding.divider.getContext(), binding.divider);

            // Show or hide the CHI number field and its title
            binding.thirdInput.setVisibility(newVisibility);
            binding.titleText.setVisibility(newVisibility);
        }
    }

    /**
     * The account ID, CHI number and linkage key validators follow the ODS pattern, each with its
     * own type and label. The Boolean argument is the focus state that passed the filter.
     */
    private FieldAction validateAccountId(ValidatedEditTextView field, Boolean v) throws Throwable {
        field.trimText();
        return buildValidationResult(field, FieldAction.FieldType.ACCOUNT_ID, getString(R.string.registration_mandatory_field_error_message, getString(R.string.registration_account_id_label)));
    }

    private FieldAction validateChiNumber(ValidatedEditTextView field, Boolean v) throws Throwable {
        field.trimText();
        return buildValidationResult(field, FieldAction.FieldType.CHI_NUMBER, getString(R.string.registration_mandatory_field_error_message, getString(R.string.registration_chi_number_scotland_label)));
    }

    private FieldAction validateLinkageKey(ValidatedEditTextView field, Boolean hasFocus) throws Throwable {
        field.trimText();
        return buildValidationResult(field, FieldAction.FieldType.LINKAGE_KEY, getString(R.string.registration_mandatory_field_error_message, getString(R.string.registration_account_key_label)));
    }

    protected abstract AppointmentGateway getPresenter();

    /**
     * An empty message falls back to the generic validation error; the alert has no title and a
     * single OK button.
     */
    @Override
    public void showErrorMessage(String message) {
        DialogHelper.showAlert(getActivity(), null,
                StringUtils.isEmpty(message) ? getString(R.string.registration_validation_generic_error_message) : message,
                getString(R.string.text_ok));
    }

    @Override
    public void showSnackbar(String message) {
        SnackbarHelper.showError(getView(), message).show();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_non_england_letter, container, false);
        binding = DataBindingUtil.bind(view);
        setupSearchButton();

        return view;
    }

    @Override
    public void onDestroy() {
        binding = null;
        super.onDestroy();
    }

    /**
     * Asks for the window to resize when the keyboard opens, so the form shrinks instead of being
     * panned.
     */
    @Override
    protected int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    /**
     * Attaching before subscribing means the presenter already holds the view when the validator
     * streams arrive; onStop detaches it.
     */
    @Override
    public void onStart() {
        super.onStart();

        this.getPresenter().attach(this);

        subscribeFieldValidators();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.getPresenter().detach();
    }

    private static void clearError(ValidatedEditTextView field) {
        field.setError(null);
    }

    private static void showError(ValidatedEditTextView field, String message) {
        field.setError(message);
    }

    private void setupSearchButton() {
        binding.submitButton.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onSingleClick(View v) {
                // Hide the virtual keyboard
                AndroidUtils.hideKeyboard(getContext(), v);

                // Update CHI number visibility based on linkage key (in case it changed)
                updateChiNumberVisibility(binding.secondInput.getText().trim());

                // The argument order is linkage key, ODS code, account ID, CHI number.
                // updateChiNumberVisibility has just run, so a CHI field it hid has been emptied
                // and sends an empty string.
                getPresenter().search(
                        binding.secondInput.getText().trim(),
                        binding.fourthInput.getText().trim(),
                        binding.firstInput.getText().trim(),
                        binding.thirdInput.getText().trim()
                );
            }
        });
    }

}
