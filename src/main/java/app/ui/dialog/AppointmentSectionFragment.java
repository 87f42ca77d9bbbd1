/*
 * Shows the home screen's next-appointment card and serves as the view for AppointmentsPresenter.
 * onStart attaches this fragment and asks for a refresh, and the presenter then calls the show and
 * hide methods, which toggle parts of the data-bound layout. Many of these callbacks also post
 * RefreshEvent, AppointmentHolder or BooleanHolder on the RxBus, and
 * VideoAppointmentSectionFragment reacts to exactly those types. The presenter, navigator, bus and
 * date formats are package-private fields that AppointmentSectionInjector fills in, and they must
 * be set before onStart runs. The binding exists only between onCreateView and onDestroyView, and
 * the presenter is detached in onStop, before the binding is cleared.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.articles.RxBus;
import app.arrival.AppointmentHolder;
import app.arrival.BooleanHolder;
import app.arrival.RefreshEvent;
import app.databinding.CardItemBinding2;
import app.payment.SnackbarFragment;
import app.schedule.dialog.BaseView;
import app.ui3.DebouncedClickListener;
import app.ui3.SpanUtils;
import app.util.ScreenTracker;
import app.booking2.DateTextFormatter;
import analytics2.AnalyticsTracker;
import presenters.AppointmentsPresenter;
import presenters.AppointmentsView;

import com.rennevo.appointments.activity.AppointmentDetailsActivity;
import com.rennevo.appointments.model.Appointment;
import com.rennevo.appointments.widget.DateView;
import com.rennevo.base.SessionActivity;

import java.text.SimpleDateFormat;

import uk.co.patient.rennevo.R;

/**
 * Appointment section
 */

public class AppointmentSectionFragment extends SnackbarFragment implements AppointmentsView {
    public static final String TAG = "c";
    /**
     * Argument key written by newInstance and read back by shouldShowCancelMessage.
     */
    private static final String SHOW_CANCEL_MESSAGE = "SHOW_CANCEL_MESSAGE";
    AppointmentsPresenter presenter;
    ScreenTracker navigator;
    RxBus eventBus;
    /**
     * dateFormat and timeFormat are handed to DateTextFormatter to build the card subtitle in
     * showAppointment.
     */
    SimpleDateFormat dateFormat;
    SimpleDateFormat timeFormat;
    SimpleDateFormat shortDateFormat;
    SimpleDateFormat longDateFormat;
    /**
     * Null before onCreateView and after onDestroyView, so every view callback depends on the
     * presenter being attached only while the view exists.
     */
    private CardItemBinding2 binding;

    /**
     * The flag goes into the arguments Bundle rather than a field, so the fragment still has it
     * when the framework re-creates it.
     */
    public static Fragment newInstance(boolean showLostLetterLink) {
        Fragment fragment = new AppointmentSectionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(SHOW_CANCEL_MESSAGE, showLostLetterLink);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_section_appointment, parent, false);
        // bind attaches to the view that was just inflated, and bindClickListeners must run after
        // it because it reads the binding.
        binding = DataBindingUtil.bind(view);
        bindClickListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Attach comes before the refresh so that the presenter has a view to report its results
        // to.
        presenter.attach(this);
        presenter.refreshAppointments();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching here stops presenter callbacks before onDestroyView sets the binding to null.
        presenter.detach();
    }

    @Override
    public void hideContent() {
        binding.cardView.setVisibility(View.GONE);
        binding.contentBinding.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void hideError() {
        binding.cardView.setVisibility(View.GONE);
        binding.container.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        // A RefreshEvent makes VideoAppointmentSectionFragment hide its video layout.
        eventBus.post(new RefreshEvent());
        binding.cardView.setVisibility(View.VISIBLE);
        binding.contentBinding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorState(BaseView.ErrorModel errorModel) {
        // The error model is ignored, and showError does not read its message either, so every
        // error leads to the same visible error container.
        showError("");
    }

    @Override
    public void showEmptyState() {
        // Only the icon is revealed, and bindClickListeners wires it to confirmNewBooking.
        binding.iconView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        eventBus.post(new RefreshEvent());
        binding.cardView.setVisibility(View.VISIBLE);
        binding.container.setVisibility(View.VISIBLE);
    }

    @Override
    public void setActionText(String message) {
        binding.appointmentCard.actionButton.setText(message);
    }

    @Override
    public void showRetry() {
        eventBus.post(new RefreshEvent());
        binding.appointmentCard.cardView.setVisibility(View.VISIBLE);
        binding.appointmentCard.nameText.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // While a reload runs, both the new-booking icon and the appointment card are hidden until
        // a show callback brings one of them back.
        binding.iconView.setVisibility(View.GONE);
        binding.appointmentCard.getRoot().setVisibility(View.GONE);

    }

    @Override
    public void showAppointment(final Appointment appointment) {
        // Tells screen readers to visit the new-booking icon after the appointment card.
        binding.iconView.setAccessibilityTraversalAfter(binding.appointmentCard.cardView.getId());

        binding.appointmentCard.getRoot().setVisibility(View.VISIBLE);
        binding.appointmentCard.setAppointment(appointment);
        // The join action's label replaces the button text only for a confirmed video appointment
        // with an external join; otherwise the button keeps its earlier text, for example from
        // setActionText.
        if (appointment.isConfirmedVideo() && appointment.hasExternalJoin()) {
            binding.appointmentCard.actionButton.setText(appointment.getJoinAction().getActionType());
        }

        binding.appointmentCard.dateView.setDate(appointment.getStartDate());
        binding.appointmentCard.dateView.setType(getDateViewType(appointment));
        binding.appointmentCard.dateView.setFocusable(false);
        if (appointment.isTelephone()) {
            binding.appointmentCard.timeText.setVisibility(View.VISIBLE);
        } else {
            binding.appointmentCard.timeText.setVisibility(View.GONE);
        }
        binding.appointmentCard.iconView.setImageResource(appointment.getIconResId());
        binding.appointmentCard.priorityText.setText(appointment.getNotes());
        String text = DateTextFormatter.formatSelectedClinicianDate(getContext(), dateFormat, timeFormat,
                appointment.getStartDate(), appointment.getEndDate());
        binding.appointmentCard.setSubtitle(text);
        String hidden = "to";
        // The date text and subtitle are joined with no separator, and each hyphen becomes "to";
        // for example, a subtitle of "10:00 - 10:30" is read as "10:00 to 10:30".
        binding.appointmentCard.detailsLayout.setContentDescription(binding.appointmentCard.dateView.getFormattedDateText() + text.replace("-", hidden));

        // One debounced listener is shared by the card and the duration text, so both open the
        // same details screen and log the same event.
        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.VIEW_APPOINTMENT_DETAILS);
                openAppointmentDetails(appointment);
            }
        };
        binding.appointmentCard.cardView.setOnClickListener(listener);
        binding.appointmentCard.durationText.setOnClickListener(listener);
        // The cancel link is only offered when the fragment was created with SHOW_CANCEL_MESSAGE
        if (shouldShowCancelMessage() && appointment.isCancellable()) {
            binding.appointmentCard.locationText.setVisibility(View.VISIBLE);
            binding.appointmentCard.locationText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.appointmentCard.locationText.setText(buildCancelMessage(appointment));
            // Hidden again for online appointments whose status is not BOOKED, so the link stays
            // visible only for non-online appointments or BOOKED online ones; when the outer check
            // fails, this method does not change its visibility, and clearList hides it.
            if (appointment.isOnline() && appointment.getStatus() != Appointment.AppointmentStatus.BOOKED) {
                binding.appointmentCard.locationText.setVisibility(View.GONE);
            }
        }
        binding.appointmentCard.cardView.setVisibility(View.VISIBLE);
        // AppointmentHolder is posted before RefreshEvent, so a subscriber gets the appointment
        // first and the refresh second.
        eventBus.post(new AppointmentHolder(appointment));
        eventBus.post(new RefreshEvent());
    }

    private boolean shouldShowCancelMessage() {
        // With no arguments, as when the fragment is built without newInstance, the cancel link is
        // never offered.
        return getArguments() != null && getArguments().getBoolean(SHOW_CANCEL_MESSAGE, false);
    }

    private SpannableString buildCancelMessage(Appointment appointment) {
        String linkText = getString(R.string.to_cancel_your_appointment);
        // The link text is inserted into the cancel_message_home format string, and SpanUtils
        // receives both the full text and the link text together with a click action in the
        // secondary colour.
        String fullText = String.format(getString(R.string.cancel_message_home), linkText);
        SpannableString spannableMessage = new SpannableString(fullText);
        int linkColor = ContextCompat.getColor(getContext(), R.color.secondary);

        SpanUtils.applyClickSpan(spannableMessage, fullText, linkText, linkColor, () -> openCancelledAppointmentDetails(appointment));
        return spannableMessage;
    }

    private void confirmNewBooking() {
        // The host must be a SessionActivity or the cast throws; a null activity, such as after
        // detachment, skips the booking.
        SessionActivity activity = (SessionActivity) getActivity();
        if (activity != null) {
            // startNewBooking is given as the callback to checkProxyReminder, so analytics and
            // navigation happen through that reminder check.
            activity.checkProxyReminder(null, () -> startNewBooking());
        }
    }

    private void startNewBooking() {
        AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.NEW_BOOKING);
        navigator.openScreen("APPOINTMENT_BOOK_SCREEN");
    }

    private void openAppointmentDetails(Appointment appointment) {
        navigator.navigateTo("APPOINTMENT_DETAILS_SCREEN", new AppointmentDetailsActivity.DetailsParams(appointment.getReference()));
    }

    private void openCancelledAppointmentDetails(Appointment appointment) {
        // Identical to openAppointmentDetails except that the true flag is passed to
        // DetailsParams.
        navigator.navigateTo("APPOINTMENT_DETAILS_SCREEN", new AppointmentDetailsActivity.DetailsParams(appointment.getReference(), true));
    }

    private DateView.DateViewType getDateViewType(Appointment appointment) {
        // The online-and-CANCELLED check wins over the video check, so a cancelled online video
        // appointment gets NON_GP, a video appointment otherwise gets VIDEO, and everything else
        // gets GENERAL.
        if (appointment.isOnline() && appointment.getStatus() == Appointment.AppointmentStatus.CANCELLED) {
            return DateView.DateViewType.NON_GP;
        } else {
            return appointment.isVideo() ? DateView.DateViewType.VIDEO : DateView.DateViewType.GENERAL;
        }
    }

    @Override
    public void showConfirmation() {
        binding.iconView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Loading and progress both map to the same progress bar.
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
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
    public void openRenriZa() {
        navigator.navigateTo("PATIENT_CARE_SCREEN", "");
    }

    @Override
    public void clearList() {
        // Only the cancel link is hidden; the rest of the card keeps its state.
        binding.appointmentCard.locationText.setVisibility(View.GONE);
    }

    @Override
    public void showNotFound() {
        binding.appointmentCard.cardView.setVisibility(View.GONE);
        binding.appointmentCard.nameText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setEditable(boolean editable) {
        // The flag is forwarded on the bus, and VideoAppointmentSectionFragment shows its layout
        // with it as the enabled state.
        eventBus.post(new BooleanHolder(editable));
    }

    @Override
    public void showNoAppointments() {
        // Opens the booking screen directly, without the proxy reminder and analytics that
        // confirmNewBooking goes through.
        navigator.openScreen("APPOINTMENT_BOOK_SCREEN");
    }

    /**
     * The empty-state icon and the content action both lead to confirmNewBooking.
     */
    private void bindClickListeners() {
        binding.iconView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                confirmNewBooking();
            }
        });
        binding.contentBinding.action.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                confirmNewBooking();
            }
        });
    }
}
