/*
 * Shows a personal-details form in one of two layouts. The short linked layout sits under
 * toolbarInclude and asks only for last name and date of birth; it is used when the
 * registration-type argument equals the Linked or ClinicalSystem target. Any other type gets the
 * full form. onCreate attaches the presenter, onCreateView binds the views and wires radio groups
 * and click listeners, and onStart starts the presenter and hands it freshly built validation
 * streams. The presenter then calls back through the PersonalDetailsView methods to fill the form,
 * toggle loading, report errors and navigate.
 */
package app.gp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.rennevo.validation.widget.ValidatedDatePickerView;
import com.rennevo.validation.widget.ValidatedEditTextView;

import javax.inject.Inject;

import app.config.UserAccount;
import app.payment.SnackbarFragment;
import app.articles.StringUtils;
import app.databinding.PatientDetailsFormBinding;
import app.fields.FieldAction;
import app.fields.FieldAction.FieldType;
import app.fields.ValueState;
import app.model6.NavigationTargets;
import app.model6.Profile.Gender;
import app.model6.ExtendedProfile;
import app.model6.PatientInfo;
import app.model6.Profile;
import app.model6.RegistrationFlag;
import com.rennevo.login.PersonalDetailsPresenter;
import com.rennevo.login.PersonalDetailsView;
import app.booking.TooltipHelper;
import app.ui3.DebouncedClickListener;
import app.ui3.RadioGroupManager;
import app.ui3.SnackbarHelper;
import app.util.AndroidUtils;
import app.util.ScreenTracker;
import app.injection.factory.LoginViewModel;

import io.reactivex.rxjava3.core.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import uk.co.patient.rennevo.R;

public class PersonalDetailsFragment extends SnackbarFragment implements PersonalDetailsView {
  @Inject ScreenTracker navigator;
  @Inject SimpleDateFormat dateFormat;
  @Inject PersonalDetailsPresenter presenter;

  private PatientDetailsFormBinding binding;
  /**
   * Set by the presenter through setRegistrationType and read only when completeChangeGp builds
   * PatientInfo; the layout choice reads the fragment argument instead, so the two can differ.
   */
  private String registrationType = "";
  /**
   * Treats the two gender radio groups as one selection; it is created in onCreateView before any
   * click listener or gender stream reads it.
   */
  private RadioGroupManager genderHelper;
  private LoginViewModel viewModel;

  /**
   * Both values go into the arguments bundle; getRegistrationType and isChangeGp read them back
   * under the same keys on every call.
   */
  public static Fragment newInstance(final String registrationType, final boolean isChangeGPScreen) {
    Bundle args = new Bundle();
    args.putString("ARG_REGISTRATION", registrationType);
    args.putBoolean("ARG_IS_CHANGE_GP", isChangeGPScreen);
    Fragment f = new PersonalDetailsFragment();
    f.setArguments(args);
    return f;
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Attached here and detached in onDestroy, so the presenter stays bound across onStop and
    // onStart.
    presenter.attach(this);
  }

  @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_linked_registration_personal_details, container, false);
    binding = DataBindingUtil.bind(view);
    // Must follow the bind call, because it reads the radio groups from binding and also installs
    // the click listeners.
    setupRadioGroups();
    return view;
  }

  @Override public void onDestroy() {
    presenter.detach();
    binding = null;
    super.onDestroy();
  }

  @Override public void onStart() {
    super.onStart();
    // The presenter is started before the streams are rebuilt; each onStart binds a new list of
    // validation streams.
    presenter.start();
    setupValidations();
  }

  @Override public void onFormReady() {
    presenter.initForm(isChangeGp());
  }

  @Override public void onSubmitted() {
  }

  @Override public void setRegistrationType(final String registrationType) {
    this.registrationType = registrationType;
  }

  /**
   * A null date leaves the picker unchanged; otherwise it writes to the picker of whichever layout
   * is active.
   */
  private void setBirthDate(final Date birthDate) {
    if (birthDate != null) {
      if (isLinkedRegistration()) {
        binding.toolbarInclude.dpDateOfBirth.setDate(birthDate);
      } else {
        binding.dateOfBirthPicker.setDate(birthDate);
      }
    }
  }

  @Override public void onStop() {
    super.onStop();
  }

  @Override protected int getSoftInputMode() {
    return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
  }

  /**
   * Disabling the continue button blocks repeat submits while loading; hideLoading reverses all
   * three steps.
   */
  @Override public void showLoading() {
    binding.progressBar.setVisibility(View.VISIBLE);
    binding.toolbarInclude.setShowMigrationMessage(true);
    binding.toolbarInclude.btnContinue.setEnabled(false);
  }

  /**
   * In the change-GP flow completion goes back to the presenter; otherwise the completion screen
   * opens with the IS_LINKAGE_COMPLETE value.
   */
  @Override public void navigateToNextScreen() {
    if (isChangeGp()) {
      presenter.onComplete();
    } else {
      navigator.navigateTo("REGISTRATION_OR_LINKAGE_COMPLETE_SCREEN", RegistrationFlag.IS_LINKAGE_COMPLETE.getValue());
    }
  }

  @Override public void completeChangeGp(final String nhsNumber, final String lastName, final String dob, final boolean isUnlinked) {
    // The PatientInfo goes to the activity-scoped view model, so it outlives this fragment until
    // the session reload uses it.
    getViewModel().setPatientInfo(new PatientInfo(registrationType, nhsNumber, lastName, dob, isUnlinked, false));
    // The user signs in again; once the session is reloaded, the activity opens the completion
    // screen of the change-GP flow, which shows the new practice.
    getViewModel().loadSession();
  }

  /**
   * On success the flow goes to the e-mail subscription screen; any failure goes to the letter
   * question screen.
   */
  @Override public void onSubscribeChoice(final boolean success, final String error) {
    if (success) {
      navigator.navigateTo("REGISTRATION_SUBSCRIBE_FOR_EMAIL_SCREEN");
    } else {
      navigator.navigateTo("REGISTRATION_LETTER_QUESTION_SCREEN");
    }
  }

  @Override public void hideLoading() {
    binding.progressBar.setVisibility(View.GONE);
    binding.toolbarInclude.setShowMigrationMessage(false);
    binding.toolbarInclude.btnContinue.setEnabled(true);
  }

  @Override public void showError(final String error) {
    SnackbarHelper.showError(getView(), error).show();
  }

  /**
   * A null account leaves the form untouched. The full layout fills binding fields whose names
   * differ from their checks: emailField is validated as LAST_NAME, lastNameField as HOUSE_NUMBER
   * and phoneField as POSTCODE.
   */
  @Override public void showUserDetails(final UserAccount userInfo) {
    if (userInfo != null) {
      binding.setShowProgress(isLinkedRegistration());
      if (isLinkedRegistration()) {
        binding.toolbarInclude.etValidatedField.setText(userInfo.getCountry());
      } else {
        binding.firstNameField.setText(userInfo.getCounty());
        binding.emailField.setText(userInfo.getCountry());
        genderHelper.checkByText(userInfo.getRecoveryEmail());
        binding.phoneField.setText(userInfo.getContactMethod().getPostcode());
      }
      // Runs for both layouts; setBirthDate picks the matching picker.
      setBirthDate(userInfo.getRegisteredOn());
    }
  }

  /**
   * The same generic message string is shown whatever error text is passed. The title is blanked
   * and the close button hidden so the card cannot be dismissed.
   */
  @Override public void showFormError(final String error) {
    if (isLinkedRegistration()) {
      binding.toolbarInclude.migrationMessage.setTitle("");
      binding.toolbarInclude.migrationMessage.setCloseButtonVisibility(false);
      binding.toolbarInclude.migrationMessage.setMessage(getString(R.string.personal_detail_error_msg));
      binding.toolbarInclude.migrationMessage.setVisibility(View.VISIBLE);
    } else {
      binding.migrationMessage.setTitle("");
      binding.migrationMessage.setCloseButtonVisibility(false);
      binding.migrationMessage.setMessage(getString(R.string.personal_detail_error_msg));
      binding.migrationMessage.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Without an arguments bundle it falls back to the Default target value.
   */
  private String getRegistrationType() {
    Bundle args = getArguments();
    if (args != null) {
      return args.getString("ARG_REGISTRATION");
    }
    return NavigationTargets.Default.INSTANCE.getValue();
  }

  /**
   * Returns false when there are no arguments, and also when the key is absent, since
   * Bundle.getBoolean then defaults to false.
   */
  private boolean isChangeGp() {
    Bundle args = getArguments();
    if (args != null) {
      return args.getBoolean("ARG_IS_CHANGE_GP");
    }
    return false;
  }

  /**
   * Created on first use from the activity's ViewModel store, so every fragment of the same
   * activity gets the same LoginViewModel; viewModelFactory is an inherited field.
   */
  private LoginViewModel getViewModel() {
    if (viewModel == null) {
      viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(LoginViewModel.class);
    }
    return viewModel;
  }

  // Linked registrations only ask for the last name and the date of birth
  private void setupValidations() {
    // The linked layout binds two streams and the full layout six, each emitting a FieldAction for
    // the presenter to check.
    List<Observable<FieldAction>> actions = new ArrayList<>();
    if (isLinkedRegistration()) {
      actions.add(linkedLastNameFocusStream());
      actions.add(linkedBirthDateChangeStream());
    } else {
      actions.add(firstNameFocusStream());
      actions.add(lastNameFocusStream());
      actions.add(birthDateChangeStream());
      actions.add(houseNumberFocusStream());
      actions.add(postcodeFocusStream());
      actions.add(genderChangeStream());
    }
    presenter.bindValidations(actions);
  }

  /**
   * Runs once per view creation from setupRadioGroups. The tooltip listener on closeIcon is set
   * for both layouts.
   */
  private void setupClickListeners() {
    if (isLinkedRegistration()) {
      binding.toolbarInclude.btnContinue.setOnClickListener(new DebouncedClickListener() {
        @Override public void onSingleClick(View v) {
          AndroidUtils.hideKeyboard(getActivity(), v);

          // Submits only if the last-name text and the date's toString are both non-empty;
          // otherwise the click just hides the keyboard. The last name is trimmed before sending.
          if (StringUtils.isNotEmpty(binding.toolbarInclude.etValidatedField.getText()) && StringUtils.isNotEmpty(
            binding.toolbarInclude.dpDateOfBirth.getDate().toString())) {
            presenter
              .submitLinkedRegistration(binding.toolbarInclude.etValidatedField.getText().trim(), binding.toolbarInclude.dpDateOfBirth.getDate(), isChangeGp());
          }
        }
      });
    } else {
      binding.submitButton.setOnClickListener(new DebouncedClickListener() {
        @Override public void onSingleClick(View v) {
          AndroidUtils.hideKeyboard(getActivity(), v);
          presenter.submitRegistration(buildRegistrationRequest());
        }
      });
      // Hides the gender hint as soon as any option is checked, separately from the validation
      // stream.
      genderHelper.setOnCheckedChangeListener(this::onGenderChanged);
    }

    binding.closeIcon.setOnClickListener(this::showBiologicalSexTooltip);
  }

  private void setupRadioGroups() {
    // Both groups are passed as one array, so a single checked id covers the gender choice across
    // them.
    genderHelper = new RadioGroupManager(new RadioGroup[] {binding.radioGroup, binding.radioGroupSecondary});
    setupClickListeners();
  }

  private boolean isLinkedRegistration() {
    // Recomputed from the arguments on each call; true only for the Linked or ClinicalSystem
    // target values.
    return getRegistrationType().equals(NavigationTargets.Linked.INSTANCE.getValue()) || getRegistrationType().equals(NavigationTargets.ClinicalSystem.INSTANCE.getValue());
  }

  private Observable<FieldAction> firstNameFocusStream() {
    ValidatedEditTextView here = binding.firstNameField;
    // Keeps only focus-lost events, then trims the field before the rule reads it. Example: " Ann
    // " typed and focus moved away gives a FIRST_NAME action holding "Ann".
    return here.getFocusChangesSource().filter(PersonalDetailsFragment::isFirstNameUnfocused).map(v -> firstNameFocusRule(here, v));
  }

  private FieldAction firstNameFocusRule(ValidatedEditTextView here, Boolean v) throws Throwable {
    here.trimText();
    return buildFirstNameRule();
  }

  /**
   * The action carries the current text and three callbacks: success clears the error, failure
   * shows the invalid message and empty shows the required message. Whichever consumes the
   * FieldAction picks the callback.
   */
  private FieldAction buildFirstNameRule() {
    ValidatedEditTextView here = binding.firstNameField;
    return FieldAction.builder().type(FieldType.FIRST_NAME).value(new ValueState(here.getText(), true)).onSuccess(() -> clearFirstNameError(here)).onFailure(
      () -> showFirstNameInvalidError(here)).onEmpty(() -> showFirstNameRequiredError(here)).build();
  }

  private static void showFirstNameRequiredError(ValidatedEditTextView here) {
    here.setError(R.string.registration_first_name_is_required_error);
  }

  /**
   * Passes only false, meaning the field has just lost focus.
   */
  private static boolean isFirstNameUnfocused(Boolean focused) throws Throwable {
    return !focused;
  }

  private static void clearFirstNameError(ValidatedEditTextView here) {
    here.setError(null);
  }

  private static void showFirstNameInvalidError(ValidatedEditTextView here) {
    here.setError(R.string.registration_first_name_is_invalid_error);
  }

  private Observable<FieldAction> lastNameFocusStream() {
    // emailField is the field checked as LAST_NAME here and sent as name2 in
    // buildRegistrationRequest.
    ValidatedEditTextView here = binding.emailField;
    return here.getFocusChangesSource().filter(PersonalDetailsFragment::isLastNameUnfocused).map(v -> lastNameFocusRule(here, v));
  }

  private FieldAction lastNameFocusRule(ValidatedEditTextView here, Boolean v) throws Throwable {
    here.trimText();
    return buildLastNameRule();
  }

  private FieldAction buildLastNameRule() {
    ValidatedEditTextView here = binding.emailField;
    return FieldAction.builder().type(FieldType.LAST_NAME).value(new ValueState(here.getText(), true)).onSuccess(() -> clearLastNameFieldError(here)).onFailure(
      () -> showLastNameFieldInvalidError(here)).onEmpty(() -> showLastNameFieldRequiredError(here)).build();
  }

  private static void showLastNameFieldRequiredError(ValidatedEditTextView here) {
    here.setError(R.string.registration_last_name_is_required_error);
  }

  private static boolean isLastNameUnfocused(Boolean focused) throws Throwable {
    return !focused;
  }

  private static void clearLastNameFieldError(ValidatedEditTextView here) {
    here.setError(null);
  }

  private static void showLastNameFieldInvalidError(ValidatedEditTextView here) {
    here.setError(R.string.registration_last_name_is_invalid_error);
  }

  private Observable<FieldAction> birthDateChangeStream() {
    ValidatedDatePickerView here = binding.dateOfBirthPicker;
    // Built on text changes rather than focus, so every date change emits with no filter.
    return here.getTextChangesSource().map(v -> birthDateChangeRule(here, v));
  }

  private FieldAction birthDateChangeRule(ValidatedDatePickerView here, String v) throws Throwable {
    here.trimText();
    return buildBirthDateRule();
  }

  private FieldAction buildBirthDateRule() {
    // The picker is read through its ValidatedEditTextView supertype. onFailure is null, so only
    // the empty and success outcomes have a callback.
    ValidatedEditTextView here = binding.dateOfBirthPicker;
    return FieldAction.builder().type(FieldType.BIRTH_DAY).value(new ValueState(here.getText(), true)).onSuccess(() -> clearBirthDateError(here)).onFailure(
      null).onEmpty(() -> showBirthDateRequiredError(here)).build();
  }

  private static void showBirthDateRequiredError(ValidatedEditTextView here) {
    here.setError(R.string.registration_valid_date_is_required_error);
  }

  private static void clearBirthDateError(ValidatedEditTextView here) {
    here.setError(null);
  }

  private Observable<FieldAction> houseNumberFocusStream() {
    // lastNameField is the field checked as HOUSE_NUMBER and sent as nickname2.
    ValidatedEditTextView here = binding.lastNameField;
    return here.getFocusChangesSource().filter(PersonalDetailsFragment::isHouseNumberUnfocused).map(v -> houseNumberFocusRule(here, v));
  }

  private FieldAction houseNumberFocusRule(ValidatedEditTextView here, Boolean v) throws Throwable {
    here.trimText();
    return buildHouseNumberRule();
  }

  private FieldAction buildHouseNumberRule() {
    ValidatedEditTextView here = binding.lastNameField;
    return FieldAction.builder().type(FieldType.HOUSE_NUMBER).value(new ValueState(here.getText(), true)).onSuccess(() -> clearHouseNumberError(here)).onFailure(
      () -> showHouseNumberInvalidError(here)).onEmpty(() -> showHouseNumberRequiredError(here)).build();
  }

  private static void showHouseNumberRequiredError(ValidatedEditTextView here) {
    here.setError(R.string.registration_house_name_is_required_error);
  }

  private static boolean isHouseNumberUnfocused(Boolean focused) throws Throwable {
    return !focused;
  }

  private static void clearHouseNumberError(ValidatedEditTextView here) {
    here.setError(null);
  }

  private static void showHouseNumberInvalidError(ValidatedEditTextView here) {
    here.setError(R.string.registration_house_name_is_invalid_error);
  }

  private Observable<FieldAction> postcodeFocusStream() {
    // phoneField is the field checked as POSTCODE and sent as email2.
    ValidatedEditTextView here = binding.phoneField;
    return here.getFocusChangesSource().filter(PersonalDetailsFragment::isPostcodeUnfocused).map(v -> postcodeFocusRule(here, v));
  }

  private FieldAction postcodeFocusRule(ValidatedEditTextView here, Boolean v) throws Throwable {
    here.trimText();
    return buildPostcodeRule();
  }

  private FieldAction buildPostcodeRule() {
    ValidatedEditTextView here = binding.phoneField;
    return FieldAction.builder().type(FieldType.POSTCODE).value(new ValueState(here.getText(), true)).onSuccess(() -> clearPostcodeError(here)).onFailure(
      () -> showPostcodeInvalidError(here)).onEmpty(() -> showPostcodeRequiredError(here)).build();
  }

  private static void showPostcodeRequiredError(ValidatedEditTextView here) {
    here.setError(R.string.registration_post_code_is_required_error);
  }

  private static boolean isPostcodeUnfocused(Boolean focused) throws Throwable {
    return !focused;
  }

  private static void clearPostcodeError(ValidatedEditTextView here) {
    here.setError(null);
  }

  private static void showPostcodeInvalidError(ValidatedEditTextView here) {
    here.setError(R.string.registration_post_code_is_not_valid_error);
  }

  private Observable<FieldAction> genderChangeStream() {
    // The checked id is ignored; the rule reads the current selection through selectedGender.
    return genderHelper.getCheckedChanges().map(v -> genderRule(v));
  }

  private FieldAction genderRule(Integer v) throws Throwable {
    return buildGenderRule();
  }

  private FieldAction buildGenderRule() {
    // The value comes from selectedGender and is null when nothing is checked. Empty shows
    // hintText, success hides it, and onFailure is null.
    return FieldAction.builder().type(FieldType.GENDER).value(new ValueState(selectedGender(), true)).onSuccess(this::hideGenderError).onFailure(null)
                      .onEmpty(this::showGenderError).build();
  }

  private void showGenderError() {
    binding.hintText.setVisibility(View.VISIBLE);
  }

  private void hideGenderError() {
    binding.hintText.setVisibility(View.GONE);
  }

  private Gender selectedGender() {
    // Any id outside the three options, including no selection, gives null.
    switch (genderHelper.getCheckedId()) {
      case R.id.rb_female:
        return Gender.FEMALE;
      case R.id.rb_male:
        return Gender.MALE;
      case R.id.rb_gender_not_specified:
        return Gender.NOT_SPECIFIED;
      default:
        return null;
    }
  }

  private void onGenderChanged(RadioGroup group, int checkedId) {
    binding.hintText.setVisibility(View.GONE);
  }

  private Observable<FieldAction> linkedLastNameFocusStream() {
    // The linked counterpart of the last-name check, run on the toolbarInclude field with the same
    // focus-lost filter and trim.
    ValidatedEditTextView here = binding.toolbarInclude.etValidatedField;
    return here.getFocusChangesSource().filter(PersonalDetailsFragment::isNotFocusedLinked).map(v -> linkedLastNameFocusRule(here, v));
  }

  private FieldAction linkedLastNameFocusRule(ValidatedEditTextView here, Boolean v) throws Throwable {
    here.trimText();
    return buildLinkedLastNameRule();
  }

  private FieldAction buildLinkedLastNameRule() {
    ValidatedEditTextView here = binding.toolbarInclude.etValidatedField;
    return FieldAction.builder().type(FieldType.LAST_NAME).value(new ValueState(here.getText(), true)).onSuccess(() -> clearLinkedLastNameError(here)).onFailure(
      () -> showLastNameInvalidError(here)).onEmpty(() -> showLastNameRequiredError(here)).build();
  }

  private static void showLastNameRequiredError(ValidatedEditTextView here) {
    here.setError(R.string.registration_last_name_is_required_error);
  }

  private static boolean isNotFocusedLinked(Boolean focused) throws Throwable {
    return !focused;
  }

  private static void clearLinkedLastNameError(ValidatedEditTextView here) {
    here.setError(null);
  }

  private static void showLastNameInvalidError(ValidatedEditTextView here) {
    here.setError(R.string.registration_last_name_is_invalid_error);
  }

  private Observable<FieldAction> linkedBirthDateChangeStream() {
    ValidatedDatePickerView here = binding.toolbarInclude.dpDateOfBirth;
    // Emits on every text change of the linked picker, as in the full form.
    return here.getTextChangesSource().map(v -> birthDateFocusRule(here, v));
  }

  private FieldAction birthDateFocusRule(ValidatedDatePickerView here, String v) throws Throwable {
    here.trimText();
    return buildLinkedBirthDateRule();
  }

  private FieldAction buildLinkedBirthDateRule() {
    ValidatedEditTextView here = binding.toolbarInclude.dpDateOfBirth;
    // As in buildBirthDateRule, only the empty and success outcomes have a callback.
    return FieldAction.builder().type(FieldType.BIRTH_DAY).value(new ValueState(here.getText(), true)).onSuccess(() -> clearLinkedBirthDateError(here)).onFailure(
      null).onEmpty(() -> showLinkedBirthDateRequiredError(here)).build();
  }

  private static void showLinkedBirthDateRequiredError(ValidatedEditTextView here) {
    here.setError(R.string.registration_valid_date_is_required_error);
  }

  private static void clearLinkedBirthDateError(ValidatedEditTextView here) {
    here.setError(null);
  }

  private Profile buildRegistrationRequest() {
    // Reads the views at click time, whatever state their validation is in. Mapping:
    // firstNameField to subtitle, emailField to name2, the picker date to birthday2, the selection
    // to gender2 (possibly null), lastNameField to nickname2 and phoneField to email2.
    return new ExtendedProfile.ExtendedProfileBuilder().setSubtitle(binding.firstNameField.getText())
                                .setName2(binding.emailField.getText())
                                .setBirthday2(binding.dateOfBirthPicker.getDate())
                                .setGender2(selectedGender())
                                .setNickname2(binding.lastNameField.getText())
                                .setEmail2(binding.phoneField.getText())
                                .build();
  }

  private void showBiologicalSexTooltip(View view) {
    // Anchored to closeIcon; requireActivity throws if the fragment is not attached.
    TooltipHelper.show(requireActivity(), getString(R.string.text_biological_sex_tooltip), binding.closeIcon, 4, (long) 300);
  }
}
