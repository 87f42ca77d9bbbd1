/*
 * Edits contact details in a validated form and acts as the view for a ClinicalProxyPresenter.
 * After onStart attaches this view and calls onRefresh, the presenter sends a record to
 * showContactDetails. That method fills the form and builds a list of focus-change streams, one
 * per field to check. Each stream fires when its field loses focus and maps to a FieldAction that
 * carries the field text and the callbacks that set or clear that field's error. The list goes to
 * the presenter through onProxiesLoaded. Submit reads every field into a new PaymentRecord and
 * hands it to onClinicalProxySelected, and showClinicalProxy then returns to the previous screen.
 */
package app.linkage;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import analytics2.AnalyticsTracker;

import app.articles.StringUtils;
import app.booking.TooltipHelper;
import app.contact.PaymentRecord;
import app.databinding.ValidatedFormBinding6;
import app.fields.FieldAction;
import app.fields.FieldAction.FieldType;
import app.fields.ValueState;
import app.payment.SnackbarFragment;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.util.AndroidUtils;
import app.util.ScreenTracker;
import appointment.mvp.ClinicalProxyPresenter;
import appointment.mvp.ClinicalProxyView;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.patient.rennevo.R;

public class EditContactDetailsFragment extends SnackbarFragment implements ClinicalProxyView {

  /**
   * Package-private so a field setter can inject it; it must be set before onStart attaches it.
   */
  ClinicalProxyPresenter presenter;
  ScreenTracker navigator;
  private ValidatedFormBinding6 binding;

  public static Fragment newInstance() {
    return new EditContactDetailsFragment();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_edit_contact_details, container, false);

    binding = DataBindingUtil.bind(view);

    // On submit, logs the update event, hides the keyboard, and then sends the record built from
    // the current field text.
    binding.submitButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View view) {
        HashMap<AnalyticsTracker.EventParameter, String> params = new HashMap<>();
        params.put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.ScreenName.PERSONAL_DETAILS.getValue());
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.ACCOUNT_SETTINGS, AnalyticsTracker.EventName.UPDATED_PERSONAL_DETAILS, params);
        AndroidUtils.hideKeyboard(getContext(), view);
        presenter.onClinicalProxySelected(buildContactDetails());
      }
    });

    // AllCaps upper-cases what is typed into the seventh field. The postcode validator reads this
    // field, and buildContactDetails stores it as the account number.
    binding.seventhField.setInputFilter(new InputFilter.AllCaps());
    binding.statusIcon  .setOnClickListener(this::onTooltipClicked);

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
    // Calls onRefresh after attach so the presenter can reach showContactDetails on this view.
    presenter.onRefresh();
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.detach();
  }

  /**
   * ADJUST_RESIZE shrinks the window while the soft keyboard is shown, so the form is laid out in
   * the space above it.
   */
  @Override
  protected int getSoftInputMode() {
    return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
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
    SnackbarHelper.showError(getView(), message).show();
  }

  @Override
  public void showClinicalProxy(PaymentRecord.UpdateState updateState) {
    // Only CHANGE_IMMEDIATELY shows the update snackbar, and any other state shows nothing. Both
    // paths go back.
    if (updateState == PaymentRecord.UpdateState.CHANGE_IMMEDIATELY) {
      SnackbarHelper.showNeutral(getView(), getString(R.string.text_contact_details_update_message)).show();
    }

    navigator.goBack();
  }

  @Override
  public void showContactDetails(PaymentRecord details) {
    // Binds the warning text and form data first, then chooses validators by whether the record
    // has a non-blank description.
    binding.setText     (getWarningMessage(details));
    binding.setFormField(details);

    updateValidators(StringUtils.isNotBlank(details.getDescription()));
  }

  /**
   * Matched-unreconciled takes precedence over verified. A record with both flags true gets the
   * tethered warning, verified alone gets the not-self-proxy text, and neither flag gets the
   * applied-for-both text.
   */
  private String getWarningMessage(PaymentRecord details) {
    if (details.isMatchedUnreconciled()) {
      return getString(R.string.text_edit_contact_p9_tethered_warning_msg);
    }

    if (details.isVerified()) {
      return getString(R.string.text_edit_contact_warning_not_self_proxy_user);
    }

    return getString(R.string.text_edit_contact_warning_will_be_applied_for_both);
  }

  private void onTooltipClicked(View view) {
    TooltipHelper.show(requireActivity(), getString(R.string.text_biological_sex_tooltip), binding.statusIcon, 4, 300L);
  }

  /**
   * Rebuilds the streams each time details arrive. Without a description it adds the address2,
   * postcode and town checks, giving six streams in all. With a description it adds only the
   * street check, giving four. Home phone, mobile and email are added in both cases, and the
   * presenter receives the whole list.
   */
  private void updateValidators(boolean hasDescription) {
    List<Observable<FieldAction>> events = new ArrayList<>();

    if (!hasDescription) {
      events.add(address2FocusChanges());
      events.add(postcodeFocusChanges());
      events.add(townFocusChanges());
    }
    else {
      events.add(streetFocusChanges());
    }

    events.add(homePhoneFocusChanges());
    events.add(mobileFocusChanges());
    events.add(emailFocusChanges());

    presenter.onProxiesLoaded(events);
  }

  // Each field is validated when it loses focus
  private Observable<FieldAction> streetFocusChanges() {
    // The third field is checked as STREET here, and buildContactDetails reads it into the
    // description.
    return binding.thirdField.getFocusChangesSource().filter(EditContactDetailsFragment::isStreetUnfocused).map(this::streetValidation);
  }

  private Observable<FieldAction> emailFocusChanges() {
    return binding.secondField.getFocusChangesSource().filter(EditContactDetailsFragment::isEmailUnfocused).map(this::emailValidation);
  }

  private Observable<FieldAction> homePhoneFocusChanges() {
    return binding.fourthField.getFocusChangesSource().filter(EditContactDetailsFragment::isHomePhoneUnfocused).map(this::homePhoneValidation);
  }

  private Observable<FieldAction> mobileFocusChanges() {
    return binding.sixthField.getFocusChangesSource().filter(EditContactDetailsFragment::isMobileUnfocused).map(this::mobilePhoneValidation);
  }

  private Observable<FieldAction> postcodeFocusChanges() {
    return binding.seventhField.getFocusChangesSource().filter(EditContactDetailsFragment::isPostcodeUnfocused).map(this::postcodeValidation);
  }

  private Observable<FieldAction> address2FocusChanges() {
    return binding.eighthField.getFocusChangesSource().filter(EditContactDetailsFragment::isAddress2Unfocused).map(this::address2Validation);
  }

  private Observable<FieldAction> townFocusChanges() {
    return binding.ninthField.getFocusChangesSource().filter(EditContactDetailsFragment::isTownUnfocused).map(this::townValidation);
  }

  /**
   * Every filter below has this shape: it passes only false focus values, which occur when focus
   * leaves the field. A null Boolean would throw on unboxing.
   */
  private static boolean isStreetUnfocused(Boolean hasFocus) throws Throwable {
    return !hasFocus;
  }

  private static boolean isEmailUnfocused(Boolean hasFocus) throws Throwable {
    return !hasFocus;
  }

  private static boolean isHomePhoneUnfocused(Boolean hasFocus) throws Throwable {
    return !hasFocus;
  }

  private static boolean isMobileUnfocused(Boolean hasFocus) throws Throwable {
    return !hasFocus;
  }

  private static boolean isPostcodeUnfocused(Boolean hasFocus) throws Throwable {
    return !hasFocus;
  }

  private static boolean isAddress2Unfocused(Boolean hasFocus) throws Throwable {
    return !hasFocus;
  }

  private static boolean isTownUnfocused(Boolean hasFocus) throws Throwable {
    return !hasFocus;
  }

  /**
   * Reads each field into the builder. Only the second, fourth, sixth and seventh fields are
   * trimmed; the others keep leading and trailing spaces. The first, fifth and tenth fields are
   * read here but have no validator.
   */
  private PaymentRecord buildContactDetails() {
    return PaymentRecord.builder()
        .setTelephone       (binding.ninthField  .getText())
        .setIban            (binding.eighthField .getText())
        .setSortCode        (binding.fifthField  .getText())
        .setCity            (binding.secondField .getText().trim())
        .setCounty          (binding.fourthField .getText().trim())
        .setBic             (binding.tenthField  .getText())
        .setPostcode        (binding.sixthField  .getText().trim())
        .setAccountNumber   (binding.seventhField.getText().trim())
        .setPaymentReference(binding.firstField  .getText())
        .setDescription     (binding.thirdField  .getText())
        .build();
  }

  /**
   * Each validation method ignores its focus argument and reads the field's current text. The
   * ValueState flag is true here and in the address, email and postcode checks, and false in both
   * phone checks.
   */
  private FieldAction streetValidation(Boolean hasFocus) throws Throwable {
    return FieldAction.builder()
        .type     (FieldType.STREET)
        .value    (new ValueState(binding.thirdField.getText(), true))
        .onSuccess(this::clearStreetError)
        .onFailure(this::showStreetError)
        .onEmpty  (this::showStreetEmptyError)
        .build();
  }

  private FieldAction emailValidation(Boolean hasFocus) throws Throwable {
    return FieldAction.builder()
        .type     (FieldType.EMAIL)
        .value    (new ValueState(binding.secondField.getText().trim(), true))
        .onSuccess(this::clearEmailError)
        .onEmpty  (this::showEmailEmptyError)
        .onFailure(this::showEmailError)
        .build();
  }

  /**
   * Home phone shows the same message for empty and invalid input, because both handlers set the
   * same string.
   */
  private FieldAction homePhoneValidation(Boolean hasFocus) throws Throwable {
    return FieldAction.builder()
        .type     (FieldType.CUSTOM_PHONE)
        .value    (new ValueState(binding.fourthField.getText().trim(), false))
        .onSuccess(this::clearHomePhoneError)
        .onFailure(this::showHomePhoneError)
        .onEmpty  (this::showHomePhoneEmptyError)
        .build();
  }

  /**
   * Mobile gets no onEmpty handler, unlike home phone.
   */
  private FieldAction mobilePhoneValidation(Boolean hasFocus) throws Throwable {
    return FieldAction.builder()
        .type     (FieldType.CUSTOM_PHONE)
        .value    (new ValueState(binding.sixthField.getText().trim(), false))
        .onSuccess(this::clearMobileError)
        .onFailure(this::showMobileError)
        .build();
  }

  /**
   * The text is trimmed before the check, and the AllCaps filter has already upper-cased what was
   * typed.
   */
  private FieldAction postcodeValidation(Boolean hasFocus) throws Throwable {
    return FieldAction.builder()
        .type     (FieldType.POSTCODE)
        .value    (new ValueState(binding.seventhField.getText().trim(), true))
        .onSuccess(this::clearPostcodeError)
        .onFailure(this::showPostcodeError)
        .onEmpty  (this::showPostcodeEmptyError)
        .build();
  }

  /**
   * Address2 and town set only success and empty handlers, so their FieldAction gets no failure
   * handler. Address2 is checked with the STREET type.
   */
  private FieldAction address2Validation(Boolean hasFocus) throws Throwable {
    return FieldAction.builder()
        .type     (FieldType.STREET)
        .value    (new ValueState(binding.eighthField.getText(), true))
        .onSuccess(this::clearAddress2Error)
        .onEmpty  (this::showAddress2Error)
        .build();
  }

  private FieldAction townValidation(Boolean hasFocus) throws Throwable {
    return FieldAction.builder()
        .type     (FieldType.TOWN)
        .value    (new ValueState(binding.ninthField.getText(), true))
        .onSuccess(this::clearTownError)
        .onEmpty  (this::showTownError)
        .build();
  }

  /**
   * Passing null clears the field's error; each clear method below works the same way for its own
   * field.
   */
  private void clearStreetError() {
    binding.thirdField.setError(null);
  }

  private void showStreetError() {
    binding.thirdField.setError(R.string.text_edit_contact_error_address);
  }

  private void showStreetEmptyError() {
    binding.thirdField.setError(R.string.text_edit_contact_error_address_empty);
  }

  private void clearEmailError() {
    binding.secondField.setError(null);
  }

  private void showEmailEmptyError() {
    binding.secondField.setError(R.string.text_edit_contact_error_email_empty);
  }

  private void showEmailError() {
    binding.secondField.setError(R.string.text_edit_contact_error_email);
  }

  private void clearHomePhoneError() {
    binding.fourthField.setError(null);
  }

  private void showHomePhoneError() {
    binding.fourthField.setError(R.string.text_edit_contact_error_home_phone);
  }

  private void showHomePhoneEmptyError() {
    binding.fourthField.setError(R.string.text_edit_contact_error_home_phone);
  }

  private void clearMobileError() {
    binding.sixthField.setError(null);
  }

  private void showMobileError() {
    binding.sixthField.setError(R.string.text_edit_contact_error_mobile_phone);
  }

  private void clearPostcodeError() {
    binding.seventhField.setError(null);
  }

  private void showPostcodeError() {
    binding.seventhField.setError(R.string.text_edit_contact_error_postcode);
  }

  private void showPostcodeEmptyError() {
    binding.seventhField.setError(R.string.text_edit_contact_error_postcode_empty);
  }

  private void clearAddress2Error() {
    binding.eighthField.setError(null);
  }

  private void showAddress2Error() {
    binding.eighthField.setError(R.string.text_edit_contact_error_street);
  }

  private void clearTownError() {
    binding.ninthField.setError(null);
  }

  private void showTownError() {
    // Town uses the same street error string as address2.
    binding.ninthField.setError(R.string.text_edit_contact_error_street);
  }
}
