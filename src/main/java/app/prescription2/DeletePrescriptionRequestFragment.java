/*
 * Lets the user cancel a prescription request with a typed reason. newInstance stores the request
 * identifier, and the delete button passes it and the reason text to the presenter's search call.
 * The presenter answers through the SearchView callbacks: input errors, a counter limit, loading
 * state, a failure dialog, or onRequestCancelled, which refreshes the widget and goes back.
 * onStart attaches the presenter and calls showEmptyState; onStop detaches it.
 */
package app.prescription2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import analytics2.AnalyticsTracker;

import app.articles.StringUtils;
import app.databinding.ValidatedInputBinding;
import app.payment.SnackbarFragment;
import app.presenter.patient.AbstractSearchPresenter;
import app.presenter.patient.SearchView;
import app.ui3.DebouncedClickListener;
import app.util.AccessibilityHelper;
import app.util.AndroidUtils;
import app.util.DialogHelper;
import app.util.ScreenTracker;
import app.widget.WidgetPrefs;

import uk.co.patient.rennevo.R;

public class DeletePrescriptionRequestFragment extends SnackbarFragment implements SearchView {
    AbstractSearchPresenter presenter;
    ScreenTracker navigator;
    private ValidatedInputBinding binding;

    /**
     * Rejects a null request model with IllegalArgumentException, so getRequestModel can read it
     * back without a null check.
     */
    public static Fragment newInstance(String requestModel) {
        if (requestModel == null)
            throw new IllegalArgumentException("Request model is null");

        Bundle args = new Bundle();
        args.putSerializable("uk.co.patient.rennevo.EXTRA_REQUEST_MODEL", requestModel);

        Fragment fragment = new DeletePrescriptionRequestFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Shows the disallowed-characters message followed by the offending characters, and moves
     * accessibility focus to the reason field.
     */
    @Override
    public void showMatches(String invalidChars) {
        binding.etCancelReason.setError(getString(R.string.text_error_disallowed_chars) + invalidChars);
        AccessibilityHelper.focusView(binding.etCancelReason);
    }

    /**
     * Clears any error on the reason field.
     */
    @Override
    public void showNoResults() {
        binding.etCancelReason.setError(null);
    }

    @Override
    public void showLoading() {
        binding.pbCancelRequest.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.pbCancelRequest.setVisibility(View.GONE);
    }

    @Override
    public void showReasonRequiredError() {
        binding.etCancelReason.setError(R.string.error_reason_empty);
        AccessibilityHelper.focusView(binding.etCancelReason);
    }

    /**
     * Asks the widget to refresh, then goes back with the navigator.
     */
    @Override
    public void onRequestCancelled() {
        WidgetPrefs.Helper.sendWidgetRefresh(getContext());
        navigateBack();
    }

    /**
     * A blank error falls back to the generic delete-failed text.
     */
    @Override
    public void showError(String error) {
        String errorMessage = StringUtils.isBlank(error) ? getString(R.string.text_request_prescription_delete_failed) : error;
        DialogHelper.showAlert(getContext(), null, errorMessage, getString(R.string.text_ok));
    }

    /**
     * Despite its name, sets the reason field's character counter limit.
     */
    @Override
    public void showErrorCode(Integer maxLength) {
        binding.etCancelReason.setCustomCounterMaxLength(maxLength);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_delete_prescription_request, container, false);
        binding = DataBindingUtil.bind(rootView);

        binding.btnClose.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                navigateBack();
            }
        });

        // Logs the cancel event and hides the keyboard before handing the reason to the presenter.
        binding.btnDeleteRequest.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.REPEAT_MEDICATION_FLOW,
                        AnalyticsTracker.EventName.CANCEL_REQUEST);

                AndroidUtils.hideKeyboard(getContext(), v);
                submitCancellation();
            }
        });

        return rootView;
    }

    /**
     * Attaches before showEmptyState so the presenter can call back into this view.
     */
    @Override
    public void onStart() {
        super.onStart();

        presenter.attach(this);
        presenter.showEmptyState();
    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.detach();
    }

    private void submitCancellation() {
        presenter.search(getRequestModel(), binding.etCancelReason.getText());
    }

    private void navigateBack() {
        navigator.goBack();
    }

    /**
     * Reads back the string stored by newInstance; getArguments() must be non-null, which holds
     * for instances made by newInstance.
     */
    private String getRequestModel() {
        return (String) getArguments().getSerializable("uk.co.patient.rennevo.EXTRA_REQUEST_MODEL");
    }
}
