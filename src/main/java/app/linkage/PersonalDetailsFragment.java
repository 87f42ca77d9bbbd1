/*
 * Collects a last name and a date of birth, checks each as the user edits, and submits both to the
 * presenter. onStart attaches the presenter and gives it two FieldAction streams: one fires when
 * the name field loses focus, the other on every date text change. Each FieldAction carries the
 * current text plus callbacks that set or clear that field's error. When the presenter reports the
 * consultation finished, a step-completed event for this screen is posted on the RxBus.
 */
package app.linkage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import appointment.mvp.ConsultationPresenter;
import appointment.mvp.ConsultationView;
import app.articles.RxBus;
import app.databinding.FormBinding;
import app.fields.FieldAction;
import app.fields.ValueState;
import navigation.StepCompletedEvent;
import app.payment.BaseScreenFragment;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.util.AndroidUtils;
import app.util.ScreenTracker;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import uk.co.patient.rennevo.R;

public class PersonalDetailsFragment extends BaseScreenFragment implements ConsultationView {

  ConsultationPresenter presenter;
  ScreenTracker tracker;
  RxBus navigator;
  private FormBinding binding;

  public static Fragment newInstance() {
    return new PersonalDetailsFragment();
  }

  @Override
  protected int getSoftInputMode() {
    return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_linkage_personal_details, container, false);
    binding = DataBindingUtil.bind(view);
    binding.confirmButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        AndroidUtils.hideKeyboard(getContext(), v);
        // Both values are read from the fields at click time, not taken from the validation
        // streams.
        presenter.updateConsultation(binding.inputField.getText(), binding.datePicker.getText());
      }
    });
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Attached before the streams are handed over; onStop detaches, so new streams are built and
    // passed on each start.
    presenter.attach(this);
    presenter.onOptionsLoaded(buildValidationStreams());
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.detach();
  }

  private List<Observable<FieldAction>> buildValidationStreams() {
    // Capacity 2 matches the two streams added below.
    final List<Observable<FieldAction>> sources = new ArrayList<>(2);

    sources.add(lastNameFocusChanges());
    sources.add(dateOfBirthChanges());

    return sources;
  }

  private Observable<FieldAction> lastNameFocusChanges() {
    return binding.inputField.getFocusChangesSource()
        .filter(PersonalDetailsFragment::isUnfocused)
        .map(this::validateLastName);
  }

  private static boolean isUnfocused(Boolean hasFocus) {
    return !hasFocus;
  }

  /**
   * Clears any earlier error before the presenter decides, so an old message does not stay next to
   * new text. The Boolean is only a trigger and is always false here because of the filter.
   */
  private FieldAction validateLastName(Boolean hasFocus) {
    binding.inputField.setError((String) null);
    return buildLastNameRequest();
  }

  private FieldAction buildLastNameRequest() {
    ValueState valueState = new ValueState(binding.inputField.getText(), true);
    return FieldAction.builder()
        .setType(FieldAction.FieldType.LAST_NAME)
        .setValue(valueState)
        .setOnFailure(this::showLastNameInvalid)
        .setOnSuccess(this::clearLastNameError)
        .setOnEmpty(this::showLastNameRequired)
        .build();
  }

  private void showLastNameInvalid() {
    binding.inputField.setError(R.string.registration_last_name_is_invalid_error);
  }

  private void clearLastNameError() {
    binding.inputField.setError(null);
  }

  private void showLastNameRequired() {
    binding.inputField.setError(R.string.registration_last_name_is_required_error);
  }

  private Observable<FieldAction> dateOfBirthChanges() {
    // Unlike the name, the date is checked on every text change rather than on blur. The emitted
    // string is ignored, and the field is reread instead.
    return binding.datePicker.getTextChangesSource().map(this::validateDateOfBirth);
  }

  private FieldAction validateDateOfBirth(String dateValue) {
    binding.datePicker.setError((String) null);
    return buildDateOfBirthRequest();
  }

  private FieldAction buildDateOfBirthRequest() {
    ValueState value = new ValueState(binding.datePicker.getText(), true);
    // A non-empty date that fails the check shows the same valid-date-required error as an empty
    // one.
    return FieldAction.builder()
        .setType(FieldAction.FieldType.BIRTH_DAY)
        .setValue(value)
        .setOnFailure(this::showDateRequired)
        .setOnSuccess(this::clearDateError)
        .setOnEmpty(this::showDateRequired)
        .build();
  }

  private void clearDateError() {
    binding.datePicker.setError(null);
  }

  private void showDateRequired() {
    binding.datePicker.setError(R.string.registration_valid_date_is_required_error);
  }

  @Override
  public void showProgress() {
    binding.progressBar.setVisibility(View.VISIBLE);
  }

  /**
   * Hides the same progress bar that showProgress shows.
   */
  @Override
  public void hideLoading() {
    binding.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void showErrorMessage(String error) {
    SnackbarHelper.showError(getView(), error).show();
  }

  @Override
  public void showConsultationFinished() {
    // Posts a StepCompletedEvent with this screen's key; the linkage account screen posts a
    // NavigationEvent with that same key to open this one.
    navigator.post(new StepCompletedEvent("LINKAGE_PERSONAL_DETAILS_SCREEN"));
  }
}
