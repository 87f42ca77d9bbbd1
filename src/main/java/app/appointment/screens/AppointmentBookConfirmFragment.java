/*
 * Shows the review step of an appointment booking: it renders the pending booking the presenter
 * supplies and lets the user go back to earlier steps or confirm. onStart attaches this view to
 * the presenter and calls submit. From then until onStop detaches it, the presenter drives the
 * screen through showAppointment, the progress methods, setBookEnabled, showError,
 * showTimeSlotUnavailable and onBookingDone. Edit taps either post a route token on the bus or
 * exit through the screen tracker, and the book button calls reserve. The presenter, bus, tracker
 * and both date formats are package-private fields that are set from outside before the fragment
 * starts.
 */
package app.appointment.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.appointment.DeliveryMethod;
import app.appointment.IconStyle;
import app.articles.RxBus;
import app.articles.StringUtils;
import app.booking2.DateTextFormatter;
import app.databinding.AppointmentDetailBinding;
import app.model7.Consultation;
import app.payment.SnackbarFragment;
import app.token.Token;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.util.ScreenTracker;

import analytics2.AnalyticsTracker;

import com.rennevo.appointments.model.Appointment;
import com.rennevo.appointments.model.AppointmentBooking;

import app.appointment.presenter.AppointmentBookConfirmView;
import app.appointment.presenter.NotificationSettings;

import java.text.SimpleDateFormat;

import uk.co.patient.rennevo.R;

public class AppointmentBookConfirmFragment extends SnackbarFragment implements AppointmentBookConfirmView {

    /**
     * Valid from onCreateView until onDestroyView. Presenter callbacks are bounded by attachView
     * in onStart and detachView in onStop, and the fragment lifecycle places both inside that
     * span.
     */
    private AppointmentDetailBinding binding;
    NotificationSettings presenter;

    RxBus navigator;

    ScreenTracker bookingNavigator;

    /**
     * Together with timeFormat, passed to DateTextFormatter to build the slot text shown in
     * labelFour.
     */
    SimpleDateFormat dateFormat;

    SimpleDateFormat timeFormat;

    /**
     * Wires each tappable row to an analytics event followed by a route. Three rows post a screen
     * token on the bus, locationText leaves the flow through the screen tracker, and the action
     * button asks the presenter to reserve.
     */
    private void bindActions() {
        binding.titleText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.APPOINTMENT_BOOKING_FLOW, AnalyticsTracker.EventName.EDIT_SLOT);
                navigator.post(new Token("APPOINTMENT_BOOKING_SELECT_TIME"));
            }
        });

        binding.dateText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.APPOINTMENT_BOOKING_FLOW, AnalyticsTracker.EventName.EDIT_PRACTICE_BRANCH);
                navigator.post(new Token("APPOINTMENT_BOOKING_BRANCHES_SCREEN"));
            }
        });

        binding.locationText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.APPOINTMENT_BOOKING_FLOW, AnalyticsTracker.EventName.EDIT_APPOINTMENT_TYPE);
                // Unlike the other rows, this one exits through the screen tracker rather than
                // posting a bus token.
                bookingNavigator.exit();
            }
        });

        binding.timeText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.APPOINTMENT_BOOKING_FLOW, AnalyticsTracker.EventName.EDIT_REASON);
                navigator.post(new Token("APPOINTMENT_BOOKING_REASON_SCREEN"));
            }
        });

        binding.actionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.APPOINTMENT_BOOKING_FLOW, AnalyticsTracker.EventName.BOOK_APPOINTMENT);
                // This only starts the booking; the fragment reacts when the presenter later calls
                // its view methods.
                presenter.reserve();
            }
        });

    }

    @Override
    public void showTimeSlotUnavailable() {
        SnackbarHelper.showError(
                getView(),
                getString(R.string.text_book_appointment_time_slot_not_available))
                .show();
    }

    /**
     * Compares string values case-insensitively, so "video" and "VIDEO" both map to VIDEO. Any
     * value that matches neither video nor telephone falls back to ON_SITE.
     */
    DeliveryMethod toAppointmentMode(Consultation.DeliveryMethod method) {
        if (Consultation.DeliveryMethod.VIDEO.getValue().equalsIgnoreCase(method.getValue())) {
            return DeliveryMethod.VIDEO;
        } else if (Consultation.DeliveryMethod.TELEPHONE.getValue().equalsIgnoreCase(method.getValue())) {
            return DeliveryMethod.TELEPHONE;
        } else {
            return DeliveryMethod.ON_SITE;
        }
    }

    @Override
    public void showAppointment(AppointmentBooking appointment) {
        // Data binding fills the fields bound in the layout; the remaining views are set by hand
        // below.
        binding.setAppointment(appointment);
        String appointmentTimeSlot = DateTextFormatter.formatSelectedClinicianDate(getContext(),
                dateFormat,
                timeFormat,
                appointment.getStartTime(),
                appointment.getEndTime());
        binding.labelFour.setText(appointmentTimeSlot);
        binding.labelSeven.setText(appointment.getBookingReference());
        // The mapped mode drives the label and the icon, while appointmentType keeps the raw
        // string for the description branches below.
        DeliveryMethod appointmentMode = toAppointmentMode(appointment.getType());
        final String appointmentType = appointment.getType().getValue();
        // Practice visits and custom types get a plain label; every other type gets its mode text
        // inserted into the appointment_mode format string.
        binding.valueFive.setText(appointment.isPracticeVisitOrCustom() ?
                getString(R.string.appointment)
                : String.format(getString(R.string.appointment_mode), appointmentMode.getDisplayText()));

        // The same practice-visit-or-custom flag drives the binding's loading variable.
        binding.setLoading(appointment.isPracticeVisitOrCustom());
        // Only video and telephone set and show valueFour. For any other type, its text and
        // visibility stay as the layout or an earlier call left them.
        if (appointmentType.equalsIgnoreCase(Consultation.DeliveryMethod.VIDEO.getValue())) {
            String desc;
            // Urgent takes precedence over reminder-sent. The reminder-sent text is the video
            // description with its %s placeholder removed rather than filled.
            if (appointment.isUrgent()) {
                desc = getString(R.string.delivery_mode_desc_external_video);
            } else if (appointment.isReminderSent()) {
                desc = getString(DeliveryMethod.VIDEO.getVideoDescriptionStringId()).replace("%s", "");
            } else {
                desc = getString(R.string.video_appointment_not_supported_gp);
            }
            binding.valueFour.setText(desc);
            binding.valueFour.setVisibility(View.VISIBLE);
        } else if (appointmentType.equalsIgnoreCase(Consultation.DeliveryMethod.TELEPHONE.getValue())) {
            // Show a leading trunk zero in UK international form
            String phone = appointment.getReferralCode().startsWith("0") ?
                    appointment.getReferralCode().replaceFirst("0", "+44 (0) ")
                    : appointment.getReferralCode();
            // The phone value above rewrites only the first zero, and only when the code starts
            // with one, so 0123 becomes +44 (0) 123. Walk-ins get the no-phone summary, other
            // bookings get the telephone description, and both are formatted with that phone.
            String description = appointment.isWalkIn() ? getString(R.string.delivery_mode_description_no_phone_summary, phone)
                    : getString(DeliveryMethod.TELEPHONE.getTelephoneDescriptionStringId(false), phone);
            binding.valueFour.setText(description);
            binding.valueFour.setVisibility(View.VISIBLE);

        }
        // Home and visit types use the home drawable; every other type uses the primary-colour
        // icon of its mapped mode.
        if (appointmentType.equalsIgnoreCase(Consultation.DeliveryMethod.HOME_VISIT.getValue())
                || appointmentType.equalsIgnoreCase(Consultation.DeliveryMethod.VISIT.getValue())) {
            binding.iconOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_mode_home_primary));
        } else {
            binding.iconOne.setImageDrawable(getResources().getDrawable((appointmentMode.getIconId(IconStyle.PrimaryColorIcon))));
        }

        // Details are hidden for video and telephone. The blank-reference check that follows
        // forces GONE for any type, so the group shows only for other types that have a reference.
        binding.detailsGroup.setVisibility(appointment.getType().getValue().equalsIgnoreCase(Consultation.DeliveryMethod.VIDEO.getValue())
                || appointment.getType().getValue().equalsIgnoreCase(Consultation.DeliveryMethod.TELEPHONE.getValue()) ? View.GONE : View.VISIBLE);
        if (StringUtils.isBlank(appointment.getBookingReference())) {
            binding.detailsGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBookingDone(Appointment result) {
        // Hands the booked appointment to the done screen, then finishes the host activity, which
        // closes this flow's screens with it.
        bookingNavigator.navigateTo("APPOINTMENT_BOOKING_DONE", result);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View layout = inflater.inflate(R.layout.fragment_appointment_book_confirm, container, false);
        // bindActions needs this binding, so it must run after it.
        binding = DataBindingUtil.bind(layout);

        bindActions();

        return layout;
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding releases the old view hierarchy, which the fragment instance may
        // outlive.
        binding = null;
        super.onDestroyView();

    }

    @Override
    public void onStart() {
        super.onStart();
        // attachView must come before submit so the presenter has a view to report to; because
        // submit runs on every start, returning to this screen requests again.
        presenter.attachView(this);
        presenter.submit();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    /**
     * Takes no arguments; every input comes from the injected fields and the presenter.
     */
    public static Fragment newInstance() {
        return new AppointmentBookConfirmFragment();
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
    public void showError(String error) {
        SnackbarHelper.showError(getView(), error).show();
    }

    @Override
    public void setBookEnabled(boolean enabled) {
        // Lets the presenter gate the book button.
        binding.actionButton.setEnabled(enabled);
    }
}
