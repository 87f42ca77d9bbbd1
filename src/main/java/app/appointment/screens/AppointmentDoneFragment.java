/*
 * Shows the confirmation screen for a booked appointment, reading its data from the fragment
 * arguments. createArguments stores an Appointment parcelable and an optional DoneArguments, and
 * onCreateView inflates the layout and runs bindView. bindView wires the done button and the
 * feedback link, then bindAppointment stores the appointment in a field before each bind helper
 * fills a group of views. The done button posts an ExitEvent and then either restarts the session
 * activity in a cleared task or navigates back to the appointments screen. Choices made in the
 * bottom sheet come back through the listener callbacks, which open a map search or copy the
 * appointment summary. Subclasses decide the date view style through isVideoAppointment.
 */
package app.appointment.screens;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.rennevo.appointments.model.Appointment;
import com.rennevo.appointments.widget.DateView;
import com.rennevo.usersession.UserSessionActivity;

import analytics2.AnalyticsTracker;
import app.appointment.DeliveryMethod;
import app.articles.RxBus;
import app.articles.StringUtils;
import app.booking2.DateTextFormatter;
import app.databinding.AppointmentDateBinding;
import app.event.ExitEvent;
import app.model7.Consultation;
import app.navigation.args.WebViewArguments;
import app.payment.BaseScreenFragment;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.ui3.SpanUtils;
import app.ui3.ToastUtils;
import app.util.AndroidUtils;
import app.util.CalendarIntents;
import app.util.ScreenTracker;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import uk.co.patient.rennevo.R;

public abstract class AppointmentDoneFragment extends BaseScreenFragment
        implements AddressBottomSheet.AddressDialogListener {

    /**
     * Assigned by AppointmentDoneFragmentInjector and read only by formatDateRange, together with
     * timeFormat. It must be set before onCreateView, because bindView formats the date range
     * straight away.
     */
    SimpleDateFormat dateFormat;



    SimpleDateFormat timeFormat;


    /**
     * Used by exitBooking to go back to "APPOINTMENTS_SCREEN" when the screen was not opened from
     * a session.
     */
    ScreenTracker navigator;


    /**
     * Receives an ExitEvent on every done click, before any navigation starts.
     */
    RxBus eventBus;

    /**
     * Assigned first thing in bindAppointment. bindAppointmentMode, bindDetails and the
     * bottom-sheet callbacks read this field, so they depend on bindAppointment having run.
     */
    private Appointment appointment;

    /**
     * Valid only from onCreateView until onDestroyView, which sets it to null.
     */
    protected AppointmentDateBinding binding;

    /**
     * Builds the telephone message shown when there is no phone number. The pending-approval text
     * inside it is coloured with the error colour, so applyColorSpan receives both the full text
     * and the substring to colour.
     */
    private SpannableString buildSuccessMessage() {
        String seperator = getString(R.string.delivery_mode_description_no_phone_success);

        SpannableString spannable = new SpannableString(seperator);

        SpanUtils.applyColorSpan(spannable, seperator,
                getString(R.string.desc_pending_approval), ContextCompat.getColor(getContext(), R.color.status_error));

        return spannable;
    }

    private void setupFeedbackLink() {

        // The expanded state is true only when DoneArguments carries a non-empty location, which
        // is the same value onFeedbackClicked passes to the web view.
        binding.setExpanded(hasArgumentText());
        binding.notesLabel.setText(SpanUtils.createIconSpan(getContext(),
                getString(R.string.text_booking_feedback_url),
                R.drawable.ic_nhs_referral_link_wrapper));
        binding.notesLabel.setContentDescription(getString(R.string.text_booking_feedback_url_description));

        binding.notesLabel.setOnClickListener(this::onFeedbackClicked);
    }

    /**
     * Picks the explanatory text for emptyLabel from the delivery method. Telephone shows the
     * number, or a coloured message when there is none. Video shows text taken from the join
     * action metadata. Any other method shows the home description, but only for visit types.
     */
    private void bindAppointmentMode(Appointment appointment) {

        DeliveryMethod deliveryMode = appointment.getAppointmentMode();
        String phoneNumber = appointment.getFormattedPhone();

        // Reads the field rather than the parameter; the two are the same object because
        // bindAppointment assigns the field first.
        binding.setTimeSlotsVisible(this.appointment.isVisit());

        // Practice or custom appointments get the plain title. All others have the mode's display
        // text formatted into the appointment_mode string.
        binding.titleLabel.setText(this.appointment.isPracticeOrCustom() ? getString(R.string.appointment) :
                String.format(getString(R.string.appointment_mode),
                        this.appointment.getAppointmentMode().getDisplayText()));

        if (deliveryMode == DeliveryMethod.TELEPHONE) {

            SpannableString seperator;

            // With a phone number, the number is formatted into the description string that the
            // delivery method chooses. Without one, the coloured pending-approval message is used
            // instead.
            if (!appointment.hasPhoneNumber()) {
                seperator = buildSuccessMessage();
            } else {
                seperator = new SpannableString(getString(deliveryMode.getTelephoneDescriptionStringId(false), phoneNumber));
            }

            // LinkMovementMethod makes any clickable spans in the message respond to taps.
            binding.emptyLabel.setMovementMethod(LinkMovementMethod.getInstance());
            binding.emptyLabel.setText(seperator);
            binding.emptyLabel.setVisibility(View.VISIBLE);

        } else if (deliveryMode == DeliveryMethod.VIDEO) {
            // Starts empty, so a missing join action or missing metadata leaves the label blank
            // rather than null.
            String videoUrl = "";

            if (this.appointment.getJoinAction() != null && this.appointment.getJoinAction().getMetadata() != null) {
                videoUrl = this.appointment.getJoinAction().getMetadata().getJoinInstructions();
            }

            // When a join link exists, the join instructions are replaced by the
            // video-not-supported instruction. This value also falls back to empty when the
            // metadata is missing.
            if (appointment.hasJoinLink()) {
                videoUrl = "";
                if (this.appointment.getJoinAction() != null && this.appointment.getJoinAction().getMetadata() != null) {
                    videoUrl = this.appointment.getJoinAction().getMetadata().getVideoNotSupportedInstruction();
                }

            }

            binding.emptyLabel.setText(StringUtils.isNotEmpty(videoUrl) ? videoUrl : "");
            binding.emptyLabel.setVisibility(View.VISIBLE);

        } else {

            // For methods other than telephone and video, the label is changed only for visit
            // types; otherwise it keeps the visibility it has in the layout.
            if (this.appointment.isVisitType()) {
                binding.emptyLabel.setVisibility(View.VISIBLE);
                binding.emptyLabel.setText(getString(R.string.delivery_mode_description_home));
            }
        }


    }

    private void bindDetails(Appointment appointment) {

        binding.durationLabel.setText(appointment.getNotes());
        binding.weekdayLabel.setText(appointment.getSummary());

        // The type string is compared, ignoring case, with the video and telephone consultation
        // values. When it matches, the selection container and arrow are hidden and the feedback
        // sheet is not wired.
        boolean goToFullScreen = this.appointment.getAppointmentType().equalsIgnoreCase(Consultation.DeliveryMethod.VIDEO.getValue())
                || this.appointment.getAppointmentType().equalsIgnoreCase(Consultation.DeliveryMethod.TELEPHONE.getValue());

        binding.selectionContainer.setVisibility(goToFullScreen ? View.GONE : View.VISIBLE);
        binding.rightArrow.setVisibility(goToFullScreen ? View.GONE : View.VISIBLE);

        // The instructions are shown through the text_session_name format only when they are not
        // empty. Otherwise timeLabel keeps its layout visibility.
        if (StringUtils.isNotEmpty(appointment.getInstructions())) {
            binding.timeLabel.setVisibility(View.VISIBLE);
            binding.timeLabel.setText(getString(R.string.text_session_name,
                    appointment.getInstructions()));
        }

        // bodyContainer opens the bottom sheet only for appointments that are unattended and are
        // not video or telephone.
        if (!appointment.isAttended() && !goToFullScreen) {
            setupFeedbackButton();
        }
    }

    /**
     * Returns false when no DoneArguments were passed.
     */
    private boolean isFromSession() {
        return getDoneArguments() != null && getDoneArguments().isFromSession();
    }

    /**
     * Empty or null notes hide priceLabel and serviceLabel together; any other value shows both.
     */
    private void bindNotes(String notes) {
        setSectionVisible(!TextUtils.isEmpty(notes));
        binding.priceLabel.setText(notes);
    }

    private void setSectionVisible(boolean show) {

        binding.priceLabel.setVisibility(toVisibility(show));
        binding.serviceLabel.setVisibility(toVisibility(show));
    }

    private void bindClinicInfo(Appointment appointment) {

        binding.clinicianLabel.setAppointmentText(appointment.getType(), appointment.getLocation(), false, false);
    }

    /**
     * A click on footerContainer passes the appointment to CalendarIntents.addToCalendar. The
     * click is handled through onSingleClick of a DebouncedClickListener.
     */
    private void setupDirectionsButton(Appointment appointment) {

        binding.footerContainer.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                CalendarIntents.addToCalendar(appointment, getActivity());
            }
        });
    }

    private void setupFeedbackButton() {
        binding.bodyContainer.setOnClickListener(this::showFeedbackDialog);
    }

    /**
     * The DateView style comes from the subclass: VIDEO when isVideoAppointment returns true,
     * GENERAL otherwise.
     */
    private void bindDate(Date appointmentDate) {

        binding.dateView.setDate(appointmentDate);
        binding.dateView.setType(isVideoAppointment() ? DateView.DateViewType.VIDEO : DateView.DateViewType.GENERAL);
    }

    /**
     * Returns null when there are no arguments or no "EXTRA_ARGUMENTS" entry, so every caller
     * checks for null.
     */
    private DoneArguments getDoneArguments() {

        if (getArguments() != null && getArguments().getSerializable("EXTRA_ARGUMENTS") != null) {
            return (DoneArguments) getArguments().getSerializable("EXTRA_ARGUMENTS");
        }

        return null;
    }

    private String formatDateRange(Date startDate, Date endDate) {
        return DateTextFormatter.formatSelectedClinicianDate(getContext(), dateFormat, timeFormat,
                startDate, endDate);
    }

    /**
     * Returns an empty string when the arguments or the location are missing. In that case
     * hasArgumentText is false and the feedback link stays collapsed.
     */
    private String getArgumentText() {
        return getDoneArguments() != null && getDoneArguments().getLocation() != null ?
                getDoneArguments().getLocation() : "";
    }

    /**
     * The two keys must match the ones read by getDoneAppointment and getDoneArguments. If bundle
     * is null, getDoneArguments later returns null.
     */
    protected static Bundle createArguments(Appointment appointment, DoneArguments bundle) {
        Bundle extras = new Bundle();
        extras.putParcelable("DONE_APPOINTMENT_KEY", appointment);

        extras.putSerializable("EXTRA_ARGUMENTS", bundle);

        return extras;
    }

    private int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    /**
     * Throws IllegalArgumentException when the appointment parcelable is absent, so every instance
     * needs its arguments built by createArguments.
     */
    protected Appointment getDoneAppointment() {
        Appointment appointment = getArguments().getParcelable("DONE_APPOINTMENT_KEY");

        if (appointment == null) {
            throw new IllegalArgumentException("Fragment argument should be passed to proceed");
        }

        return appointment;
    }

    /**
     * The ExitEvent is posted before navigation in both branches. From a session,
     * UserSessionActivity starts a new task and clears the old one, replacing the whole back
     * stack. Otherwise the navigator goes back to the appointments screen.
     */
    private void exitBooking() {

        eventBus.post(new ExitEvent());

        if (isFromSession()) {

            // Start the session screen as a fresh task
            Intent intent = UserSessionActivity.createIntent(getContext());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            navigator.backTo("APPOINTMENTS_SCREEN");
        }
    }

    private void setupDoneListener() {
        binding.confirmButton.setOnClickListener(this::onDoneButtonClicked);
    }

    private void onDoneButtonClicked(View view) {
        exitBooking();
    }

    /**
     * Runs after binding has been created. It wires the listeners first, then binds the
     * appointment read from the arguments.
     */
    protected void bindView() {
        setupDoneListener();
        setupFeedbackLink();
        bindAppointment(getDoneAppointment());
    }

    protected abstract boolean isVideoAppointment();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_appointment_book_done, container, false);
        // bindView runs right after this bind, so the arguments and the injected fields must
        // already be in place.
        binding = DataBindingUtil.bind(view);

        bindView();

        return view;
    }

    private boolean hasArgumentText() {
        return StringUtils.isNotEmpty(getArgumentText());
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    private void onFeedbackClicked(View view) {

        // Logs the feedback analytics event, then opens a web view with the DoneArguments location
        // as the first WebViewArguments value.
        if (getView().getContext() != null) {
            AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.APPOINTMENT_BOOKING_FLOW, AnalyticsTracker.EventName.PRODUCT_FEEDBACK);
            getRouter().openWebView(getActivity(), new WebViewArguments(getArgumentText(), ""));
        }
    }


    /**
     * Shows AddressBottomSheet with this fragment as its listener, so the choices come back to
     * onAddressSelected or onAddressConfirmed. The class name is used as the fragment tag.
     */
    private void showFeedbackDialog(View view) {
        AddressBottomSheet mDialogViewAddress = new AddressBottomSheet();
        mDialogViewAddress.setDialogListener(this);
        mDialogViewAddress.show(getFragmentManager(),
                AddressBottomSheet.class.getName());
    }

    private void bindAppointmentHeader(Appointment appointment) {

        // The loading flag is set from isPracticeOrCustom, and the header icon comes from the
        // appointment.
        binding.setLoading(appointment.isPracticeOrCustom());

        binding.helpIcon.setImageResource(appointment.getIconResId());

    }

    private void bindAddress(String address) {
        binding.locationLabel.setText(address);
    }

    protected void bindAppointment(Appointment appointment) {

        // Assigned before the helpers run, because several of them read this.appointment instead
        // of their parameter.
        this.appointment = appointment;

        bindAppointmentHeader(appointment);
        bindDate(appointment.getStartDate());
        // locationLabel receives the formatted start-to-end range from formatDateRange, not an
        // address.
        bindAddress(formatDateRange(appointment.getStartDate(), appointment.getEndDate()));
        bindClinicInfo(appointment);
        bindDetails(appointment);
        setupDirectionsButton(appointment);
        bindNotes(appointment.getSubtitle());
        bindAppointmentMode(appointment);

    }

    @Override
    public void onAddressSelected() {
        try {
            // Builds a geo query URI with the URL-encoded summary and targets the Google Maps
            // activity by class name. If starting it throws, for example because that activity is
            // not installed, a neutral snackbar shows the no-map error instead.
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(this.appointment.getSummary()));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            startActivity(mapIntent);
        } catch (Exception e) {

            SnackbarHelper.showNeutral(getView(), getString(R.string.error_no_map)).show();

        }
    }

    @Override
    public void onAddressConfirmed() {

        // Copies the same summary text that the map search uses, then shows a long toast at the
        // bottom to confirm the copy.
        AndroidUtils.copyToClipboard(getContext(), appointment.getSummary());

        ToastUtils.showToast(getContext(), getString(R.string.text_address_copied),
                R.drawable.bg_toast_primary, Color.WHITE, Gravity.BOTTOM, Toast.LENGTH_LONG);
    }

    /**
     * Stored in the bundle under "EXTRA_ARGUMENTS" through Serializable. location and subtitle
     * default to empty strings, so getLocation returns null only if null is set explicitly.
     */
    public static class DoneArguments implements Serializable {

        private String location = "", subtitle = "";
        private boolean finishOnDone;
        private boolean fromSession;

        public String getLocation() {
            return location;
        }

        public boolean isFromSession() {
            return fromSession;
        }

        public void setFinishOnDone(boolean finishOnDone) {
            this.finishOnDone = finishOnDone;
        }

        public void setFromSession(boolean fromSession) {
            this.fromSession = fromSession;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }

}
