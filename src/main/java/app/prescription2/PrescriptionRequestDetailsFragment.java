/*
 * Shows one prescription request supplied by the presenter, wiring the close and cancel clicks in
 * onCreateView and keeping the cancel link and the secondary card hidden until data arrives.
 * onStart attaches the presenter and asks it to refresh and load; the presenter answers through
 * the SummaryView callbacks, and onStop detaches it. showSummary stores the navigation model, so
 * cancelRequest can later read the request id from it. One notification text serves both the
 * unavailable message and the pharmacy line.
 */
package app.prescription2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.rennevo.prescriptions.view.MedicationOrderView;

import app.articles.StringUtils;
import app.databinding.MedicationOrderBinding2;
import app.payment.SnackbarFragment;
import app.presenter.patient.AbstractSummaryPresenter;
import app.presenter.patient.SummaryView;
import app.ui3.DebouncedClickListener;
import app.util.AndroidUtils;
import app.util.ScreenTracker;
import messages.model.PrescriptionRequest;
import messages.model.PrescriptionRequestDetailModel;
import messages.model.PrescriptionRequestNavigationModel;

import uk.co.patient.rennevo.R;

/**
 * One prescription request (REQUEST_DETAILS_SCREEN): its items, prescriber, status and order
 * progress. The request is the one the requests list cached when it was tapped; the presenter
 * reads it back with the user and the nominated pharmacy. A deletable request offers cancelling
 * (DELETE_REQUEST_SCREEN, with the request id).
 */
public class PrescriptionRequestDetailsFragment extends SnackbarFragment implements SummaryView {
    /**
     * Neither is set in this class; both must be assigned before onStart, which uses presenter,
     * and before any click, since close and cancel use navigator.
     */
    AbstractSummaryPresenter presenter;
    ScreenTracker navigator;

    private MedicationOrderBinding2 binding;
    /**
     * The last model passed to showSummary, possibly null; cancelRequest checks it again at click
     * time rather than relying on the link being visible.
     */
    private PrescriptionRequestNavigationModel details;

    public static Fragment newInstance() {
        return new PrescriptionRequestDetailsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_prescription_request_details, container, false);
        binding = DataBindingUtil.bind(rootView);

        binding.close.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                navigator.exit();
            }
        });
        binding.feedbackText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                cancelRequest();
            }
        });
        // Both stay hidden until the presenter reports: showSummary shows the cancel link only for
        // a deletable request, and showEmptySummary shows the card.
        binding.feedbackText.setVisibility(View.GONE);
        binding.secondaryCard.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching first gives the presenter this view before the refresh and load calls that may
        // call back into it.
        presenter.attach(this);
        presenter.refreshSummary();
        presenter.loadSummary();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detach();
    }

    /**
     * The rating prompt is due (on in the global settings; no prescription rating stored and none
     * dismissed in the last 5 days): ask for an in-app review.
     */
    @Override
    public void loadSummary() {
        AndroidUtils.launchInAppReview(getActivity());
    }

    @Override
    public void showSummary(boolean isCouncil, boolean isRegular, String smsDestinationNumber,
                            PrescriptionRequestNavigationModel details) {
        this.details = details;
        PrescriptionRequestDetailModel detailModel = details != null ? details.getPrescriptionRequestDetailModel() : null;
        PrescriptionRequest request = detailModel != null ? detailModel.getPrescriptionRequest() : null;

        // The request reaches the binding before the null check, so a null request also goes to
        // the layout's bound expressions.
        binding.setMedication(request);
        binding.executePendingBindings();
        // A null details, detail model or request all end here: the content is hidden, the
        // notification text carries the unavailable message and no cancel link is offered.
        if (request == null) {
            binding.contentViewGroup.setVisibility(View.GONE);
            binding.notificationText.setVisibility(View.VISIBLE);
            binding.notificationText.setText(R.string.text_request_prescription_details_unavailable);
            binding.feedbackText.setVisibility(View.GONE);
            return;
        }
        binding.contentViewGroup.setVisibility(View.VISIBLE);
        // An empty or null status description falls back to the generic details title.
        binding.tvTitle.setText(StringUtils.isNotEmpty(request.getStatusDescription())
                ? request.getStatusDescription() : getString(R.string.text_request_prescription_details_title));
        binding.medicationOrderView.setConfig(new MedicationOrderView.Config(request, true,
                request.isEligibleForTracking(), true, true));

        // The pharmacy the request goes to: the request's own, else the nominated one.
        String pharmacy = StringUtils.isNotEmpty(request.getNominatedPharmacy())
                ? request.getNominatedPharmacy() : smsDestinationNumber;
        // If the request's pharmacy is empty and smsDestinationNumber is "X", the line reads with
        // "X"; with both empty the text is cleared and hidden.
        binding.notificationText.setVisibility(StringUtils.isNotEmpty(pharmacy) ? View.VISIBLE : View.GONE);
        binding.notificationText.setText(StringUtils.isNotEmpty(pharmacy)
                ? getString(R.string.text_request_prescription_details_pharmacy, pharmacy) : "");

        // The label and the note share one condition, so neither shows without the other.
        binding.gpCommentLabel.setVisibility(StringUtils.isNotEmpty(request.getNote()) ? View.VISIBLE : View.GONE);
        binding.messageForYourGPLabel.setVisibility(StringUtils.isNotEmpty(request.getNote()) ? View.VISIBLE : View.GONE);
        binding.messageForYourGPLabel.setText(request.getNote());

        // details is non-null here, since a null details gives a null request and the early return
        // above.
        binding.feedbackText.setVisibility(details.isDeletable() ? View.VISIBLE : View.GONE);
        binding.feedbackText.setText(R.string.text_request_prescription_cancel_request);
    }

    /**
     * The medication reminders offer below the request (shown unless reminders are on).
     */
    @Override
    public void showEmptySummary() {
        binding.secondaryCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSummary() {
        binding.secondaryCard.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    private void cancelRequest() {
        // Ignores the click when nothing has been shown yet or the request cannot be deleted.
        if (details == null || !details.isDeletable()) return;
        PrescriptionRequest request = details.getPrescriptionRequestDetailModel().getPrescriptionRequest();
        // The delete screen gets the request's id as its argument.
        navigator.navigateTo("DELETE_REQUEST_SCREEN", request.getId());
    }
}
