/*
 * Reason-entry step for cancelling an appointment, reusing CommentStepFragment with its own title,
 * presenter and subtitle text. Navigation to the booking reason screen is posted as an
 * AnalyticsEvent on the injected RxBus rather than performed here.
 */
package app.appointment.screens;

import androidx.fragment.app.Fragment;

import app.payment.CommentStepFragment;
import app.articles.RxBus;
import navigation2.AnalyticsEvent;
import app.presenters.CancelReasonPresenter;

import uk.co.patient.rennevo.R;

/**
 * Cancel appointment reason screen
 */
public class CancelAppointmentFragment extends CommentStepFragment {

    RxBus navigator;

    CancelReasonPresenter presenter;

    public static Fragment newInstance() {
        return new CancelAppointmentFragment();
    }

    @Override
    protected int getTitleResId() {
        return R.string.text_cancel_appointment_description;
    }

    @Override
    protected CancelReasonPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // The flag only switches the subtitle between the standard and optional reason prompts.
        binding.subtitleText.setText(enabled ? R.string.text_enter_reason_for_appointment :
                R.string.text_enter_reason_for_appointment_optional);
    }

    @Override
    public void navigateToReasonScreen() {
        navigator.post(new AnalyticsEvent("APPOINTMENT_BOOKING_REASON_SCREEN"));
    }

}
