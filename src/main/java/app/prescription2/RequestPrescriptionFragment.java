package app.prescription2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennevo.prescriptions.model.DescriptionMessageType;
import com.rennevo.prescriptions.model.PrescriptionsRequestModel;

import java.util.List;

import app.adapters.PrescriptionsAdapter;
import app.databinding.ListPanelBinding;
import app.payment.SnackbarFragment;
import app.presenter.patient.AbstractAppointmentPresenter;
import app.presenter.patient.AppointmentView;
import app.ui3.DebouncedClickListener;
import app.util.ScreenTracker;
import messages.model.PrescriptionRequest;
import messages.model.PrescriptionSummary2;

import uk.co.patient.rennevo.R;

/**
 * The requests tab of the prescriptions screen: the user's repeat prescription requests, active
 * first, then archived, each opening its details; the button starts a new request.
 */
public class RequestPrescriptionFragment extends SnackbarFragment implements AppointmentView {
    AbstractAppointmentPresenter presenter;
    ScreenTracker navigator;

    private ListPanelBinding binding;
    private PrescriptionsAdapter adapter;

    public static Fragment newInstance(boolean isFromWidget) {
        Fragment fragment = new RequestPrescriptionFragment();
        Bundle args = new Bundle();
        args.putBoolean("KEY_IS_FROM_WIDGET", isFromWidget);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_prescriptions_request, container, false);
        binding = DataBindingUtil.bind(rootView);

        // A tapped request is cached by the presenter, which then calls showNoAppointments.
        adapter = new PrescriptionsAdapter(model -> presenter.showAppointment(model));
        binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.itemList.setAdapter(adapter);

        binding.actionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                navigator.navigateTo("REQUEST_PRESCRIPTION_SCREEN", isFromWidget());
            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attach(this);
        presenter.loadAppointments();
        presenter.refreshAppointments();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detach();
    }

    @Override
    public void showPrescriptionData(PrescriptionSummary2 data) {
        List<PrescriptionRequest> requests = data.getRequests();
        int active = 0;
        for (PrescriptionRequest request : requests) {
            if (request.getEditable()) active++;
        }
        binding.titleText.setVisibility(View.GONE);
        binding.itemList.setVisibility(View.VISIBLE);
        binding.buttonContainer.setVisibility(data.isCarerAccess() ? View.VISIBLE : View.GONE);
        adapter.setPrescriptionsData(new PrescriptionsRequestModel(
                requests,
                DescriptionMessageType.Companion.of(active),
                requests.size() - active,
                false,
                !data.isCarerAccess(),
                false,
                data.isNominated(),
                false,
                "",
                data.isCarerAccess()));
    }

    /**
     * The tapped request was cached: open its details.
     */
    @Override
    public void showNoAppointments() {
        navigator.navigateTo("PRESCRIPTION_REQUEST_DETAILS_SCREEN");
    }

    /**
     * A request sent from the request flow is now pending: load the list again to show it.
     */
    @Override
    public void showAppointments() {
        presenter.refreshAppointments();
    }

    @Override
    public void showLoading() {
        binding.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.loadingBar.setVisibility(View.GONE);
    }

    /**
     * No request yet: the empty text (the presenter passes the nominated pharmacy's name
     * through showError on load, which is not an error and so is not shown).
     */
    @Override
    public void setRefreshing(boolean state) {
        binding.loadingBar.setVisibility(state ? View.VISIBLE : View.GONE);
        binding.itemList.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(R.string.text_description_without_active_orders_without_archived_orders);
        binding.buttonContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        // the presenter's loadAppointments hands over the nominated pharmacy's name here
    }

    @Override
    public void clearErrors() {
        binding.titleText.setVisibility(View.GONE);
    }

    @Override
    public void hideError() {
        binding.titleText.setVisibility(View.GONE);
    }

    private boolean isFromWidget() {
        return getArguments() != null && getArguments().getBoolean("KEY_IS_FROM_WIDGET", false);
    }
}
