/*
 * Shows one appointment's details. onStart reads the parcelled Appointment from the fragment
 * arguments, and bindAppointment fills the data-bound layout one section at a time, choosing each
 * section's visibility from status, online flag, delivery mode and payment details. The cancel
 * button leads to one of three places: a phone-call dialog, a presenter cancel by reference, or
 * the cancel screen. The presenter reports back through the AppointmentDetailsView callbacks, and
 * applyCancellation moves on to the cancel screen. The address row opens a bottom sheet whose
 * callbacks open maps or copy the address. Subclasses supply the presenter and extra view binding,
 * and the presenter is attached only between onStart and onStop.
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

import app.appointment.DeliveryMethod;
import app.appointment.presenter.AppointmentDetailsView;
import app.appointment.presenter.DetailPresenterBase;
import app.articles.StringUtils;
import app.booking2.DateTextFormatter;
import app.databinding.AppointmentDetailsBinding4;
import app.dates.DateUtils2;
import app.model7.Consultation;
import app.navigation.args.DialogArguments;
import app.navigation.args.WebViewArguments;
import app.payment.BaseScreenFragment;
import app.payment.CustomDialogFragment;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.ui3.SpanUtils;
import app.ui3.ToastUtils;
import app.util.AndroidUtils;
import app.util.CalendarIntents;
import app.util.DialogHelper;
import app.util.ScreenTracker;
import analytics2.AnalyticsTracker;
import com.rennevo.appointments.model.Appointment;
import com.rennevo.appointments.model.ConsultationType;
import com.rennevo.appointments.model.PaymentModel;
import com.rennevo.appointments.model.RefundDetailModel;
import com.rennevo.appointments.widget.DateView;
import com.rennevo.renriza.activity.RenriZaActivity;
import payment.SavedPaymentSource;

import uk.co.patient.rennevo.R;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public abstract class AppointmentDetailsFragment extends BaseScreenFragment implements AppointmentDetailsView, AddressBottomSheet.AddressDialogListener {

    /**
     * Set by bindAppointment and read later by click handlers, dialogs and presenter callbacks. It
     * is null until the first bind, so those handlers rely on onStart having run.
     */
    protected Appointment appointment;
    /**
     * Replaced each time a cancel dialog is shown, so only the latest instance can be dismissed
     * through this field.
     */
    protected CustomDialogFragment dialog;
    /**
     * Null between onDestroyView and the next onCreateView. Every bind helper dereferences it, so
     * binding must only happen while the view exists.
     */
    protected AppointmentDetailsBinding4 binding;

    /**
     * Package-private so AppointmentDetailsFields can inject them; formatTimeRange uses both when
     * the time range is bound.
     */
    SimpleDateFormat dateFormat;
    SimpleDateFormat timeFormat;
    /**
     * Injected the same way. It drives navigation to the cancel screen, back navigation and
     * finishChain.
     */
    ScreenTracker navigator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_appointment_details, container, false);
        // The binding is created from the inflated root before bindClickListeners runs, because
        // that method dereferences it.
        binding = DataBindingUtil.bind(rootView);
        bindViews(rootView);
        bindClickListeners();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding releases the destroyed view hierarchy. Any bind call after this
        // point would fail on the null binding.
        binding = null;

        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The view is attached before binding, so presenter callbacks can reach it while the
        // screen is visible; it is detached again in onStop.
        getPresenter().attachView(this);

        // Rebinding on every start refreshes the screen from the arguments. A missing argument
        // leaves the views untouched, because bindAppointment ignores null.
        Appointment appointment = getAppointmentArgument();
        bindAppointment(appointment);
    }

    @Override
    public void onStop() {
        super.onStop();

        getPresenter().detachView();
    }

    @Override
    public void onAddressSelected() {
        try {
            // The geo:0,0?q= form asks a map app to search for the encoded summary text rather
            // than go to fixed coordinates.
            Uri addressUri = Uri.parse("geo:0,0?q=" + Uri.encode(appointment.getSummary()));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, addressUri);

            // Targets the Maps activity directly. If it cannot be started, the exception lands in
            // the catch and a snackbar reports that no map is available.
            mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            startActivity(mapIntent);
        }catch (Exception e){
            SnackbarHelper.showNeutral(getView(), getString(R.string.error_no_map)).show();
        }
    }

    @Override
    public void onAddressConfirmed() {
        // Copies the same summary text that the maps search uses, then confirms with a long toast
        // at the bottom.
        AndroidUtils.copyToClipboard(getContext(), appointment.getSummary());
        String text = getString(R.string.text_address_copied);
        ToastUtils.showToast(getContext(),text, R.drawable.bg_toast_primary, Color.WHITE, Gravity.BOTTOM, Toast.LENGTH_LONG);
    }

    @Override
    public void showProgress() {
        binding.pbAppointmentDetail.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.pbAppointmentDetail.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        SnackbarHelper.showError(getView(), error).show();
    }

    @Override
    public void applyCancellation(RefundDetailModel refundDetailModel) {
        // Attaches the presenter's refund details to the bound appointment's payment model before
        // passing it to the cancel screen. It expects payment details to be present.
        PaymentModel payModel =  appointment.getPaymentDetails();
        payModel.setRefundDetailModel(refundDetailModel);
        appointment.setPaymentDetails(payModel);
        navigator.navigate("APPOINTMENT_CANCEL", appointment);
    }

    /**
     * The key must match getAppointmentArgument; subclasses use this to build their arguments.
     */
    protected static Bundle createArguments(Appointment appointment) {
        Bundle args = new Bundle();
        args.putParcelable("APPOINTMENT_KEY", appointment);
        return args;
    }

    private void bindAppointmentType(Appointment appointment) {
        // Online appointments show the referrer text; others let the custom view compose text from
        // type and location.
        if (appointment.isOnline()) {
            String joinMeeting = appointment.getReferrer();
            String description = appointment.getNotes();
            binding.tvAppointmentWithClinitian.setText(joinMeeting);
        } else {
            binding.tvAppointmentWithClinitian.setAppointmentText(appointment.getType(), appointment.getLocation(), false, false);
        }
    }

    private void bindContactListener() {
        binding.addressTextContainer.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                showContactDialog();
            }
        });
    }

    private void bindAddress(String addressText) {
        binding.tvAppointmentTime.setText(addressText);
    }

    private void bindStatus() {
       // The showDetails binding variable follows canPay.
       binding.setShowDetails(appointment.canPay());
    }

    private void showDialFailure() {
        DialogHelper.showAlert(getContext(), "", getString(R.string.error_message_no_dial_action),
                getString(R.string.text_ok));
    }

    private void callNumber(String phone) {
        // If no dialer can handle the number, showDialFailure shows an alert.
        AndroidUtils.dialPhone(getContext(), phone, this::showDialFailure);
    }

    private void openVideoConsultation() {
        // Opened from the learn-more link in the video mode description.
        getRouter().openWebView(getActivity(), new WebViewArguments(getString(R.string.url_video_consultation), ""));
    }

    private void callProvider() {
        // The provider number comes from getRecurrence().getValue(). buildPhoneDescription
        // shows the same value.
        callNumber(appointment.getRecurrence().getValue());
    }

    /**
     * Dials the value held in getCancellationReason, which showCancelPrompt also presents as the
     * phone number.
     */
    private void cancelByPhone() { callNumber(appointment.getCancellationReason()); }

    private void openRenriZa() {
        // A care reference is needed to open the booking activity. With one, the activity starts
        // and the navigator finishes the current chain. Without one, the open cancel dialog is
        // dismissed and an error is shown.
        if (appointment.getCancelReason() != null) {
            startActivity(RenriZaActivity.createIntent(getContext(),
                    buildCareArgs(appointment.getCancelReason())));
            navigator.finishChain();
        } else {
            if (dialog != null) dialog.dismiss();
            SnackbarHelper.showError(getView(), getString(R.string.patient_care_error)).show();
        }
    }

    private void trackCancelEvent() {
        // PRACTICE_ID gets the label, the appointment type gets the display name, and the start
        // time is formatted with slashes. All are sent under the cancelled-appointment category
        // and name.
        HashMap<AnalyticsTracker.EventParameter, String> params = new HashMap<>();
        params.put(AnalyticsTracker.EventParameter.PRACTICE_ID, appointment.getLabel());
        params.put(AnalyticsTracker.EventParameter.TYPE_OF_APPOINTMENT, appointment.getDisplayName());
        params.put(AnalyticsTracker.EventParameter.START_TIME, DateUtils2.formatSlashDateTime(appointment.getStartDate()));
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.CANCELLED_APPOINTMENT,
                AnalyticsTracker.EventName.CANCELLED_APPOINTMENT, params);

    }

    private void showContactDialog() {
        // A new sheet is created each time, with this fragment as listener, so onAddressSelected
        // and onAddressConfirmed receive the choice.
        AddressBottomSheet sheetDialog = new AddressBottomSheet();
        sheetDialog.setDialogListener(this);
        sheetDialog.show(getFragmentManager(), AddressBottomSheet.class.getName());
    }

    private void onCancelResult( boolean isDataBeingUpdated) {
        // When the appointment is flagged in progress, the address sheet opens. The flag is
        // cleared afterwards, so rebinding the same object does not open it again.
        if ( isDataBeingUpdated) {
            showContactDialog();
        }
        appointment.setInProgress(false);
    }

    private void showCallDialog() {
        // The dialog is kept in a field so openRenriZa can reach it from the rebook link.
        dialog = new CustomDialogFragment();
        // Confirming the dialog dials the provider number; the second handler is null.
        dialog.setDialogData(buildCancelDialogConfig(), this::callProvider, null);
        dialog.show(getFragmentManager(), CustomDialogFragment.class.getName());
    }

    private void showCancelPrompt() {
        dialog = new CustomDialogFragment();

        DialogArguments arguments = new DialogArguments();
        // A non-blank getCancellationReason is treated as a phone number: the dialog shows it in
        // bold with a call button wired to cancelByPhone. Otherwise the same text is built with an
        // empty number, and the action is disabled with no handler.
        if (StringUtils.isNotBlank(appointment.getCancellationReason())) {
            arguments.setTitle(getString(R.string.cancel_appointment));
            arguments.setMessage(buildDisabledCancelText(appointment.getCancellationReason()));
            arguments.setButtonText(getString(R.string.ascenti_call_now_to_cancel));
            arguments.setDismissible(false);
            arguments.setActionEnabled(true);
            arguments.setIconRes(R.drawable.ic_pharmacy_detail_call_white_wrapper);
            dialog.setDialogData(arguments, this::cancelByPhone, null);
            dialog.show(getFragmentManager(), CustomDialogFragment.class.getName());
        } else {
            arguments.setTitle(getString(R.string.cancel_appointment));
            arguments.setMessage(buildDisabledCancelText(""));
            arguments.setButtonText(getString(R.string.ok_button));
            arguments.setDismissible(false);
            arguments.setActionEnabled(false);
            dialog.setDialogData(arguments, null, null);
            dialog.show(getFragmentManager(), CustomDialogFragment.class.getName());
        }
    }

    private DialogArguments buildCancelDialogConfig() {
        DialogArguments arguments = new DialogArguments();
        arguments.setTitle(getString(R.string.cancel_appointment));
        // The primary text carries the provider phone number; the secondary text carries the
        // rebook link that runs openRenriZa.
        arguments.setMessage(buildPhoneDescription());
        arguments.setSecondaryMessage(buildRebookDescription());
        arguments.setButtonText(getString(R.string.ascenti_call_now_to_cancel));
        arguments.setDismissible(false);
        arguments.setActionEnabled(true);
        arguments.setIconRes(R.drawable.ic_pharmacy_detail_call_white_wrapper);
        return arguments;
    }

    private void bindDate(Date date, boolean isVideo) {
        binding.dateView.setDate(date);
        // Hidden or cancelled appointments use the history style whatever the video flag says;
        // otherwise the video flag picks the style.
        if (appointment.isHidden() || appointment.getStatus() == Appointment.AppointmentStatus.CANCELLED) {
            binding.dateView.setType(DateView.DateViewType.HISTORY);
        } else {
            binding.dateView.setType(isVideo ? DateView.DateViewType.VIDEO : DateView.DateViewType.GENERAL);
        }
    }

    private void bindModeDescription(Appointment appointment) {
        if (appointment != null) {
            // The mode label is hidden for visit appointments. Practice or custom appointments
            // show a plain label; others show the mode's display text in the mode template.
            binding.txtDeliveryModeType.setVisibility(appointment.isVisit() ? View.GONE : View.VISIBLE);
            binding.txtDeliveryModeType.setText(!appointment.isPracticeOrCustom() ? String.format(getString(R.string.appointment_mode), appointment.getAppointmentMode().getDisplayText()) : getString(R.string.appointment));
            // The description only appears for a visible booked appointment; every other status
            // hides it.
            if (!appointment.isHidden() && appointment.getStatus() == Appointment.AppointmentStatus.BOOKED) {
                // An online appointment, or one that is not a visit type, gets a mode-specific
                // description. An offline visit type gets the home description: for example, an
                // offline booked appointment whose isVisitType is true shows
                // delivery_mode_description_home.
                if (appointment.isOnline() || appointment.isHidden() || !appointment.isVisitType()) {
                    // Modes other than telephone and video leave the description's visibility as
                    // it was.
                    if (appointment.getAppointmentMode() == DeliveryMethod.TELEPHONE) {
                        // Without a phone number the pending-approval text is shown; otherwise the
                        // mode's telephone template is filled with the formatted number.
                        SpannableString descriptionMessage = !appointment.hasPhoneNumber() ? buildPendingApprovalText() :
                                new SpannableString(String.format(getString(appointment.getAppointmentMode().getTelephoneDescriptionStringId(false)), appointment.getFormattedPhone()));

                        // LinkMovementMethod lets clickable spans in the text receive taps.
                        binding.deliveryModeDescription.setMovementMethod(LinkMovementMethod.getInstance());
                        binding.deliveryModeDescription.setText(descriptionMessage);
                        binding.deliveryModeDescription.setVisibility(View.VISIBLE);

                    } else if (appointment.getAppointmentMode() == DeliveryMethod.VIDEO) {
                        String learnMore = getString(R.string.learn_more);
                        // Takes the join instructions from the join action metadata, or an empty
                        // string when the action or its metadata is missing.
                        String description = appointment.getJoinAction() != null && appointment.getJoinAction().getMetadata() != null ? appointment.getJoinAction().getMetadata().getJoinInstructions() : "";
                        // An external join shows the instructions alone, and a join link shows the
                        // video-not-supported instruction. Otherwise the instructions are followed
                        // by a bold learn-more link that opens the video consultation page.
                        if (appointment.hasExternalJoin()) {
                            binding.deliveryModeDescription.setText(description);
                        } else if (appointment.hasJoinLink()) {
                            String joinText = appointment.getJoinAction() != null && appointment.getJoinAction().getMetadata() != null ? appointment.getJoinAction().getMetadata().getVideoNotSupportedInstruction() : "";
                            binding.deliveryModeDescription.setText(joinText);

                        } else {
                            String message = description + learnMore;
                            SpannableString spannableMessage = new SpannableString(message);
                            SpanUtils.applyBoldSpan(spannableMessage, spannableMessage.toString(), learnMore);
                            SpanUtils.applyClickSpan(spannableMessage,
                                    message,
                                    learnMore,
                                    getResources().getColor(R.color.link_color),
                                    this::openVideoConsultation);

                            binding.deliveryModeDescription.setMovementMethod(LinkMovementMethod.getInstance());
                            binding.deliveryModeDescription.setText(spannableMessage);
                        }

                        binding.deliveryModeDescription.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.deliveryModeDescription.setVisibility(View.VISIBLE);
                    binding.deliveryModeDescription.setText(R.string.delivery_mode_description_home);
                }
            } else {
                binding.deliveryModeDescription.setVisibility(View.GONE);
            }
        }
    }

    private void bindBookedByName(Appointment appointment) {
        // Runs after bindBookedBy in bindAppointment, so for online appointments with a headline,
        // the headline replaces the booked-by text in the same views.
        if (appointment.isOnline() && StringUtils.isNotBlank(appointment.getHeadline())) {
            binding.tvAppointmentBookedByTitle.setVisibility(View.VISIBLE);
            binding.tvAppointmentBookedBy.setVisibility(View.VISIBLE );
            binding.tvAppointmentBookedBy.setText(appointment.getHeadline());
        }
    }

    private void bindDirectionsListener(final Appointment appointment) {
        // Tapping the button container adds the captured appointment to the calendar.
        binding.vgButtonContainer.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                CalendarIntents.addToCalendar(appointment, getActivity());
            }
        });
    }

    private void bindCancelSection(Appointment appointment) {
        // Only a visible booked appointment shows the cancel section and its divider.
        if (appointment.isHidden() || appointment.getStatus() != Appointment.AppointmentStatus.BOOKED) {
            binding.linearLayout.setVisibility(View.GONE);
            binding.cancelDivider.setVisibility(View.GONE);
        } else {
            binding.linearLayout.setVisibility(View.VISIBLE);
            binding.cancelDivider.setVisibility(View.VISIBLE);
        }
    }

    private void bindNotes(String notes) {
        if (TextUtils.isEmpty(notes)) {
            setNotesVisibility(false);
        } else {
            setNotesVisibility(true);
        }
        // The text is set even when empty, so a rebind clears stale notes.
        binding.tvAppointmentReason.setText(notes);
    }

    private void bindCloseAction(Appointment appointment) {
        // Because && binds tighter than ||, the close button shows for any hidden appointment, or
        // for an online one that is not booked. An offline cancelled appointment that is not
        // hidden leaves the button as it was.
        if (appointment.isHidden() || appointment.isOnline() && appointment.getStatus() != Appointment.AppointmentStatus.BOOKED) {
            binding.btnAppointmentDetailClose.setVisibility(View.VISIBLE);
            binding.btnAppointmentDetailClose.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View view) {
                    navigator.navigateBack();
                }
            });
        }
    }

    private void setNotesVisibility(boolean visible) {
        binding.tvAppointmentReason.setVisibility(visibilityOf(visible));
        binding.tvAppointmentReasonTitle.setVisibility(visibilityOf(visible));
        binding.dividerReasonTop.setVisibility(visibilityOf(visible));
    }

    private void bindProviderLocation(Appointment appointment) {
        // This check decides whether the contact listener is attached. The address container's
        // final visibility is set again below.
        if (appointment.isHidden() || appointment.isEnded() ||
            appointment.isVideo() ||
            appointment.isOnline() && appointment.isTelephone() ||
            !appointment.isOnline() && appointment.isAttended()) {
            binding.addressContainer.setVisibility(View.GONE);
        } else {
            binding.addressContainer.setVisibility(View.VISIBLE);
            bindContactListener();
        }
        binding.tvPracticeLocation.setText(appointment.getNotes());
        // Ended appointments show the online-provider label instead of the summary; the icon in
        // bindProviderIcon follows the same flag.
        String provider = appointment.isEnded() ? getString(R.string.text_online_provider) : appointment.getSummary();
        binding.tvCareProviderAddress.setText(provider);

        // Shown only for on-site delivery with non-blank provider text.
        int visibility = appointment.getAppointmentMode() == DeliveryMethod.ON_SITE && StringUtils.isNotBlank(provider) ? View.VISIBLE : View.GONE;
        binding.practiceLocation.setVisibility(visibility);
        binding.addressContainer.setVisibility(visibility);
        // For offline appointments, the appointment type string overrides that. Video or telephone
        // (case-insensitive) hides the location; any other type shows it, even when the provider
        // text is blank.
        if (!appointment.isOnline()) {
            visibility = appointment.getAppointmentType().equalsIgnoreCase(Consultation.DeliveryMethod.VIDEO.getValue()) ||
                         appointment.getAppointmentType().equalsIgnoreCase(Consultation.DeliveryMethod.TELEPHONE.getValue()) ? View.GONE : View.VISIBLE;
            binding.practiceLocation.setVisibility(visibility);
            binding.addressContainer.setVisibility(visibility);
        }

    }

    private void bindProviderIcon(Appointment appointment) {
        // The recurring binding variable follows isPracticeOrCustom.
        binding.setRecurring(appointment.isPracticeOrCustom());
        binding.rescheduleImage.setImageResource(appointment.getIconResId());
        binding.icLocation.setImageResource(appointment.isEnded() ? R.drawable.ic_online_provider : R.drawable.ic_location_appointment);
    }

    private void bindSessionName(String sessionName) {
        // A blank name leaves the view in its current state.
        if (StringUtils.isNotBlank(sessionName)) {
            binding.tvSessionName.setVisibility(View.VISIBLE);
            binding.tvSessionName.setText(getString(R.string.text_session_name, sessionName));
        }
    }

    private void bindTitle(String title) {
        // A blank title picks the no-type template. The title is passed as a format argument in
        // both cases, and String.format ignores surplus arguments.
        String appointmentTitle = getString(StringUtils.isBlank(title) ? R.string.text_appointment_without_type : R.string.text_appointment, title);
        binding.textView.setText(appointmentTitle);
    }

    private void setOnlineVisibility(boolean isOnline) {
        // The cancel button follows the reschedulable flag, then is forced hidden for online
        // appointments that are not booked. It reads the appointment field, so it must run after
        // that field is set.
        int visibility = visibilityOf(isOnline);
        binding.btCancelAppointment.setVisibility(visibility);
        if (appointment.isOnline() && appointment.getStatus() != Appointment.AppointmentStatus.BOOKED) {
            binding.btCancelAppointment.setVisibility(View.GONE);
        }
    }

    private void bindBookedBy(Appointment.BookedBy bookedBy) {
        // NOT_SPECIFIED leaves the booked-by views untouched.
        if (bookedBy != Appointment.BookedBy.NOT_SPECIFIED) {
            binding.tvAppointmentBookedByTitle.setVisibility(View.VISIBLE);
            binding.dividerBookedByTop.setVisibility(View.VISIBLE);
            binding.tvAppointmentBookedBy.setVisibility(View.VISIBLE);
            binding.tvAppointmentBookedBy.setText(bookedBy.getBookedBy());
        }
    }

    private void showCancelReason(Appointment appointment) {
        // For online appointments that are no longer booked, the text from getVideoUrl is shown as
        // the status. Otherwise only the status title is hidden.
        if (appointment.isOnline() && appointment.getStatus() != Appointment.AppointmentStatus.BOOKED && StringUtils.isNotBlank(appointment.getVideoUrl())) {
            binding.tvAppointmentStatus.setText(appointment.getVideoUrl());
            binding.llDetailStatusContainer.setVisibility(View.VISIBLE);
            binding.tvAppointmentStatusTitle.setVisibility(View.VISIBLE);
        } else {
            binding.tvAppointmentStatusTitle.setVisibility(View.GONE);
        }
    }

    private void bindPracticeNotes(String practiceNotes) {
        // Online appointments with non-blank practice notes show them and set the
        // cancelable-status binding flag to true.
        if (appointment.isOnline() && StringUtils.isNotBlank(practiceNotes)) {
            binding.tvNonGpAppointmentReasonTitle.setVisibility(View.VISIBLE);
            binding.tvNonGpAppointmentReason.setVisibility(View.VISIBLE);
            binding.tvNonGpAppointmentReason.setText(practiceNotes);
            binding.setCancelableStatus(true);
        }
    }

    private void bindPaymentStatus(Appointment appointment) {
        if (appointment.getPaymentDetails() != null) {
            PaymentModel payment = appointment.getPaymentDetails();
            // Cancelable is true for paid or refunded payments; without payment details it is
            // false.
            binding.setCancelable(isPaid(payment));
            binding.setAppointment(payment);
            // The status line is filled only for online payments. Paid gets a fixed text, and
            // refunded gets a message with the refunded price in the first MessageFormat
            // placeholder; other statuses leave it unset.
            if (payment.getPaymentType() == PaymentModel.PaymentType.ONLINE) {
                if (payment.getPaymentStatus() == PaymentModel.PaymentStatus.PAID)
                    binding.setPatientName(getString(R.string.text_payment_status_paid_online));
                else if (payment.getPaymentStatus() == PaymentModel.PaymentStatus.REFUNDED) {
                    String message = MessageFormat.format(getString(R.string.text_payment_status_refund_process_started), payment.getFormattedRefundedPrice());
                    binding.setPatientName(message);
                }
            }
            // Builds a card source from the stored number and brand, so the masked card view can
            // render it.
            SavedPaymentSource paymentSource = new SavedPaymentSource(null, payment.getCardNumber(), payment.getCardBrand(), false, false, SavedPaymentSource.PaymentKind.CARD);

            binding.maskedPaymentCardView.setPaymentSource(paymentSource);
        } else {
            binding.setCancelable(false);
        }
    }

    /**
     * Called from onCreateView once the binding exists, so subclasses can bind their own views.
     */
    protected abstract void bindViews(View rootView);

    public void bindAppointment(Appointment appointment) {
        // The helpers read both the parameter and the field, so the field is set before any helper
        // runs.
        if (appointment != null) {
            this.appointment = appointment;
            bindTitle(appointment.getType());

            //set date and address
            bindDate(appointment.getStartDate(), appointment.isVideo());
            // The formatted start-to-end time range goes into tvAppointmentTime through
            // bindAddress.
            bindAddress(formatTimeRange(appointment.getStartDate(), appointment.getEndDate()));
            bindProviderLocation(appointment);
            bindProviderIcon(appointment);
            bindAppointmentType(appointment);
            bindSessionName(appointment.getInstructions());
            setOnlineVisibility(appointment.isReschedulable());
            bindBookedBy(appointment.getBookedBy());
            bindNotes(appointment.getSubtitle());
            bindPracticeNotes(appointment.getName());
            bindStatus();
            bindPaymentStatus(appointment);
            bindCancelSection(appointment);
            showCancelReason(appointment);
            bindDirectionsListener(appointment);
            bindBookedByName(appointment);
            bindCloseAction(appointment);
            bindModeDescription(appointment);
            // The booking fee is shown for online appointments with payment details. Payment type
            // NONE reads as free; others show the formatted price.
            if (appointment.isOnline() &&  appointment.getPaymentDetails() != null) {
                binding.tvPatientCarePaymentTitle.setVisibility(View.VISIBLE);
                binding.tvPatientCareBookingFeeAmount.setVisibility(View.VISIBLE);
                binding.tvPatientCareBookingFeeAmount.setText(appointment.getPaymentDetails().getPaymentType() == PaymentModel.PaymentType.NONE ? getString(R.string.free) : appointment.getPaymentDetails().getFormattedPrice());
            } else {
                binding.tvPatientCarePaymentTitle.setVisibility(View.GONE);
                binding.tvPatientCareBookingFeeAmount.setVisibility(View.GONE);
            }
            // Runs last, so the address sheet, if opened, appears over a fully bound screen.
            onCancelResult(appointment.isInProgress());
        }
    }

    /**
     * Listeners are set in onCreateView before any appointment is bound, and they read the
     * appointment field at click time.
     */
    protected void bindClickListeners() {
        binding.btCancelAppointment.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // If the appointment is not rebookable, the cancel prompt shows without tracking.
                // If it is rebookable, the event is tracked first. Then a recurrence key matching
                // the telephone type opens the call dialog. An online appointment that was paid
                // online, with status paid or refunded, is cancelled through the presenter by
                // reference. Anything else goes to the cancel screen.
                if (!appointment.isRebookable()) {
                    showCancelPrompt();
                } else {
                    trackCancelEvent();
                    if (appointment.getRecurrence().getKey() != null
                        && appointment.getRecurrence().getKey().equalsIgnoreCase(ConsultationType.TELEPHONE.getType())) {
                        showCallDialog();
                    } else if (appointment.isOnline()
                            && appointment.getPaymentDetails() != null
                            && appointment.getPaymentDetails().getPaymentType() == PaymentModel.PaymentType.ONLINE && isPaid(appointment.getPaymentDetails())) {
                        // The presenter reports back through this fragment's view callbacks while
                        // attached.
                        getPresenter().cancelByReference(appointment.getReference());
                    } else {
                        navigator.navigate("APPOINTMENT_CANCEL", appointment);
                    }
                }
            }
        });

        binding.btCloseAppointmentDetail.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                navigator.navigateBack();
            }
       });
    }

    private String formatTimeRange(Date startTime, Date endTime) {
        // Depends on the injected date and time formats.
        return DateTextFormatter.formatSelectedClinicianDate(getContext(), dateFormat, timeFormat, startTime, endTime);
    }

    private int visibilityOf(boolean shouldShow) {
        return shouldShow ? View.VISIBLE : View.GONE;
    }

    private boolean isPaid(PaymentModel payModel) {
       // A refunded payment counts as paid; a null model is never paid.
       return payModel != null && (payModel.getPaymentStatus() == PaymentModel.PaymentStatus.PAID ||
                               payModel.getPaymentStatus() == PaymentModel.PaymentStatus.REFUNDED);
    }

    private RenriZaActivity.RenriZaArgs buildCareArgs(String refId) {
        // The care reference becomes the first argument; the remaining flags and strings are
        // fixed.
        return new RenriZaActivity.RenriZaArgs(refId, true, false, "",
                "", false);
    }

    private SpannableString buildPhoneDescription() {
        // The provider name comes from getNotes, or the default provider text if that is absent.
        // The number is appended, then bolded and coloured.
        String text = getString(R.string.ascenti_description_to_number, appointment != null && appointment.getNotes() != null ?  appointment.getNotes() : getString(R.string.default_provider));
        String phoneNumber = appointment.getRecurrence().getValue();
        SpannableString parsedText = new SpannableString(text + phoneNumber);
        SpanUtils.applyBoldSpan(parsedText, parsedText.toString(), phoneNumber);
        SpanUtils.applyColorSpan(parsedText, text + phoneNumber, phoneNumber, ContextCompat.getColor(getContext(), R.color.email_color));

        return parsedText;
    }

    private SpannableString buildRebookDescription() {
        String description = getString(R.string.ascenti_description_to_rebook);
        String linkedText = getString(R.string.ascenti_rebook);
        String postfix = getString(R.string.ascenti_online);
        // The rebook phrase in the middle is made bold and gets a click span that runs
        // openRenriZa.
        SpannableString parsedText = new SpannableString(description + linkedText + postfix);
        SpanUtils.applyBoldSpan(parsedText, parsedText.toString(), linkedText);
        SpanUtils.applyClickSpan(parsedText,
                                parsedText.toString(),
                                linkedText,
                                ContextCompat.getColor(getContext(), R.color.link_color),
                                this::openRenriZa);

        return parsedText;
    }

    private SpannableString buildDisabledCancelText(String phone) {
        // The phone value fills the template and is then bolded within it.
        String text = String.format(getString(R.string.txt_online_cancel_disabled), phone);
        SpannableString parsedText = new SpannableString(text);
        SpanUtils.applyBoldSpan(parsedText, text, phone);

        return parsedText;
    }

    private SpannableString buildPendingApprovalText() {
        String text =  getString(R.string.delivery_mode_description_no_phone_success);
        String pendingApproval = getString(R.string.desc_pending_approval);
        SpannableString spannableMessage = new SpannableString(text);
        // Only the pending-approval phrase inside the message is coloured with the error colour.
        SpanUtils.applyColorSpan(spannableMessage, text, pendingApproval, ContextCompat.getColor(getContext(), R.color.status_error));

        return spannableMessage;
    }

    protected void setSecondaryActionVisibility(boolean visible) {
        // Lets subclasses show or hide the join video button.
        binding.btJoinVideoCall.setVisibility(visibilityOf(visible));
    }

    protected Appointment getAppointmentArgument() {
        // Reads the key written by createArguments and returns null when it is absent.
        return getArguments().getParcelable("APPOINTMENT_KEY");
    }

    /**
     * Attached in onStart and detached in onStop; also used for cancel by reference.
     */
    protected abstract DetailPresenterBase getPresenter();
}
