/*
 * Collects three text inputs for linking an account and passes them to
 * OnlineConsultationPresenter. For each input, focus changes are filtered to focus-lost events and
 * mapped to a FieldAction. Each action carries the trimmed text and callbacks that clear or set
 * that input's error. The three streams go to the presenter on each onStart. Continue sends the
 * trimmed values to updateOnlineConsultation, and the presenter answers through the
 * OnlineConsultationView callbacks; showWaiting advances by posting a step-completed event on the
 * RxBus.
 */
package app.linkage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.rennevo.profile.activity.LinkageFlowActivity;

import app.articles.RxBus;
import app.fields.FieldAction;
import app.fields.ValueState;
import app.databinding.ValidatedFormBinding;
import app.model6.PostalAddress;
import app.payment.BaseScreenFragment;
import app.util.AndroidUtils;
import app.util.DialogHelper;
import app.util.ScreenTracker;
import app.ui3.SnackbarHelper;
import appointment.mvp.OnlineConsultationPresenter;
import appointment.mvp.OnlineConsultationView;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import navigation.StepCompletedEvent;

import uk.co.patient.rennevo.R;

public class LinkageRegistrationFragment extends BaseScreenFragment implements OnlineConsultationView {

    OnlineConsultationPresenter presenter;
    ScreenTracker navigator;
    RxBus controller;

    private ValidatedFormBinding binding;

    public static Fragment newInstance() {
        return new LinkageRegistrationFragment();
    }

    @Override
    protected int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_linkage_registration_details, container, false);
        binding = DataBindingUtil.bind(fragment);
        binding.submitButton.setOnClickListener(this::onContinueClicked);

        // The card's visibility is decided once per view creation from LinkageFlowActivity's
        // static booking-flow value; showConnected can hide it later too.
        if(LinkageFlowActivity.isBookingFlow()) {
            binding.cardView.setVisibility(View.GONE);
        } else {
            binding.cardView.setVisibility(View.VISIBLE);
        }
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // attach comes first so the presenter has its view before onStart and onEnd run.
        // setupValidation then hands over a fresh set of field streams on each start, built from
        // the current binding.
        presenter.attach(this);
        presenter.onStart();
        presenter.onEnd();
        setupValidation();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detach();
    }

      /**
       * Emits one FieldAction each time the first input loses focus: focus values are filtered to
       * false and mapped through validateIdField. The key and ODS streams below follow the same
       * pattern on the second and third inputs.
       */
      private Observable<FieldAction> idFieldChanges() {
        return binding
                .firstInput
                .getFocusChangesSource()
                .filter(LinkageRegistrationFragment::isFocusLostId)
                .map(this::validateIdField);
    }

    private Observable<FieldAction> keyFieldChanges() {
        return binding
                .secondInput
                .getFocusChangesSource()
                .filter(LinkageRegistrationFragment::isFocusLostKey)
                .map(this::validateKeyField);
    }

    private Observable<FieldAction> odsFieldChanges() {
        return binding
                .thirdInput
                .getFocusChangesSource()
                .filter(LinkageRegistrationFragment::isFocusLostOds)
                .map(this::validateOdsField);
    }

    private static boolean isFocusLostId(Boolean isInFocus) {
        return !isInFocus;
    }

    private void clearIdError() {
        binding.firstInput.setError(null);
    }

    private void showIdError() {
        binding.firstInput.setError(R.string.text_link_registration_details_id_error_empty);
    }

    /**
     * The focus flag is ignored. The action carries the input's trimmed text at the moment focus
     * was lost, with callbacks that clear or set this input's error.
     */
    private FieldAction validateIdField(Boolean isInFocus) {
        return FieldAction.builder()
                .fieldType(FieldAction.FieldType.ACCOUNT_ID)
                .value(new ValueState(binding.firstInput.getText().trim(), true))
                .onValid(() -> clearIdError())
                .onInvalid(() -> showIdError())
                .build();
    }

    private void clearKeyError() {
        binding.secondInput.setError(null);
    }

    private void showKeyError() {
        binding.secondInput.setError(R.string.text_link_registration_details_key_error_empty);
    }

    private FieldAction validateKeyField(Boolean isInFocus) {
        return FieldAction.builder()
                .fieldType(FieldAction.FieldType.LINKAGE_KEY)
                .value(new ValueState(binding.secondInput.getText().trim(), true))
                .onValid(() -> clearKeyError())
                .onInvalid(() -> showKeyError())
                .build();
    }


    private static boolean isFocusLostKey(Boolean isInFocus) {
        return !isInFocus;
    }

    private static boolean isFocusLostOds(Boolean isInFocus) {
        return !isInFocus;
    }

    private void clearOdsError() {
        binding.thirdInput.setError(null);
    }

    private void showOdsError() {
        binding.thirdInput.setError(R.string.text_link_registration_details_ods_error_empty);
    }

    private FieldAction validateOdsField(Boolean isInFocus) {
        return FieldAction.builder()
                .fieldType(FieldAction.FieldType.ODS_CODE)
                .value(new ValueState(binding.thirdInput.getText().trim(), true))
                .onValid(() -> clearOdsError())
                .onInvalid(() -> showOdsError())
                .build();
    }

    /**
     * Hides the keyboard and sends the trimmed values in key, id, ODS order. This differs from the
     * input order: the second input is passed first, then the first, then the third.
     */
    private void onContinueClicked(View view) {
        AndroidUtils.hideKeyboard(getContext(), view);
        presenter.updateOnlineConsultation(binding.secondInput.getText().trim(),
                binding.firstInput.getText().trim(), binding.thirdInput.getText().trim());
    }

    private void setupValidation() {
        // The presenter receives the streams in ODS, id, key order.
        List<Observable<FieldAction>> actions = new ArrayList<>(3);
        actions.add(odsFieldChanges());
        actions.add(idFieldChanges());
        actions.add(keyFieldChanges());

        presenter.onOptionsLoaded(actions);
    }


    @Override
    public void showError(String error) {
        // Shows the error in an alert with no title and an OK button; showErrorMessage uses a
        // snackbar instead.
        DialogHelper.showAlert(getActivity(), null, error, getString(R.string.text_ok));
    }

    @Override
    public void showWaiting() {
        // Moves on by posting a step-completed event for LINKAGE_LETTER_SCREEN on the bus rather
        // than through the navigator.
        controller.post(new StepCompletedEvent("LINKAGE_LETTER_SCREEN"));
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
    public void showErrorMessage(String error) {
        SnackbarHelper.showError(getView(), error).show();
    }

    @Override
    public void showSelectedItem(PostalAddress address) {
           // Binds the address as the layout's view model.
           binding.setViewModel(address);
    }

    @Override
    public void showEnded() {
        DialogHelper.showAlert(getActivity(), null,
                getString(R.string.text_old_linkage_key_message),
                getString(R.string.text_ok));
    }

    @Override
    public void showConnected() {
        // Hides the same card that onCreateView hides in the booking flow.
        binding.cardView.setVisibility(View.GONE);
    }
}
