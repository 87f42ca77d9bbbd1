/*
 * Lets the user cancel the appointment passed in the fragment arguments, showing a reason input,
 * the payment card and refund details. onCreateView binds the appointment and wires the listeners,
 * and onStart and onStop attach and detach the presenter. Submitting sends the appointment, the
 * typed reason and a refund amount to presenter.cancel. The presenter answers through the view
 * methods: reason errors go on the input field, other errors appear in an alert dialog, and
 * onCancelled leaves the flow. charges holds the refund breakdown from the payment details and is
 * read by the submit path and by two visibility updates.
 */
package app.appointment.screens;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.articles.StringUtils;
import app.databinding.PaymentCardBinding5;
import app.navigation.args.WebViewArguments;
import app.payment.SnackbarFragment;
import app.ui3.DebouncedClickListener;
import app.ui3.SpanUtils;
import app.util.AccessibilityHelper;
import app.util.AndroidUtils;
import app.util.DialogHelper;
import app.util.ScreenTracker;

import com.rennevo.appointments.model.Appointment;
import com.rennevo.appointments.model.PaymentModel;
import com.rennevo.appointments.model.RefundDetailModel;

import payment.SavedPaymentSource;

import app.appointment.presenter.AppointmentCancelPresenter;
import app.appointment.presenter.AppointmentCancelView;

import uk.co.patient.rennevo.R;

public class AppointmentCancelFragment extends SnackbarFragment implements AppointmentCancelView {

    AppointmentCancelPresenter presenter;

    ScreenTracker navigator;

    private PaymentCardBinding5 binding;
    /**
     * Null when the appointment has no payment details; each read is null-guarded or happens in
     * the branch right after it is assigned.
     */
    private RefundDetailModel charges;

    /**
     * Passes the reason from cardNumberInput, the same field that shows reason errors. The
     * formatted refund amount is sent only when StringUtils.isNumeric accepts it; otherwise "0" is
     * sent.
     */
    private void cancelAppointment() {
        String refundableValue = null;
        if (charges != null) {
            refundableValue = charges.getFormattedRefundAmount();
        }
        presenter.cancel(
                getAppointment(),
                binding.cardNumberInput.getText(),
                StringUtils.isNumeric(refundableValue) ? refundableValue : "0"
        );
    }

    private void onConfirmCancelClicked(View v) {
        // Hides the keyboard left open by the reason field before submitting.
        AndroidUtils.hideKeyboard(getContext(), v);
        cancelAppointment();
    }

    /**
     * The appointment travels as a parcelable argument so that getAppointment can read it back
     * after the fragment is recreated. Creating the fragment any other way leaves getArguments
     * null.
     */
    public static AppointmentCancelFragment newInstance(Appointment model) {
        AppointmentCancelFragment fragment = new AppointmentCancelFragment();
        fragment.setArguments(buildArguments(model));
        return fragment;
    }

    private static Bundle buildArguments(Appointment model) {
        Bundle args = new Bundle();
        args.putParcelable("APPOINTMENT_MODEL_KEY", model);
        return args;
    }

    private void setListeners() {
        binding.submitButton.setOnClickListener(v -> onConfirmCancelClicked(v));
        // The close button is looked up by id inside closeImage and leaves through navigateBack
        // without cancelling.
        binding.closeImage.findViewById(R.id.btn_close_cancel_appointment)
                .setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        navigator.navigateBack();
                    }
                });
        // amountText opens the same cancellation policy page as the link span set up in
        // bindAppointment.
        binding.amountText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                openWebPage(
                        getString(R.string.url_cancel_policy),
                        getString(R.string.cancellation_policy_web_view_title)
                );
            }
        });
    }

    /**
     * Total 20 with refund 15 shows dateText, which holds the policy text; total 20 with refund 20
     * hides it. This is called only in the paid online branch, after charges is assigned.
     */
    private void updateFeeVisibility() {
        final boolean feeVisible = charges.getTotalAmount().compareTo(charges.getRefundAmount()) != 0;

        binding.dateText.setVisibility(feeVisible ? View.VISIBLE : View.GONE);
    }

    private void updateTotalVisibility() {
        // Converts to float for the zero test: a refund of 0 hides locationText, while any other
        // value, for example 15, shows it.
        final boolean totalVisible = charges.getRefundAmount().floatValue() != 0;

        binding.locationText.setVisibility(totalVisible ? View.VISIBLE : View.GONE);
    }

    private void updateCancelNoticeVisibility() {
        // The notice card is hidden once a reminder has been sent and shown otherwise.
        if (getAppointment().isReminderSent()) {
            binding.validationMessage.card.setVisibility(View.GONE);
        } else {
            binding.validationMessage.card.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reason controls are bound for every appointment. The refund, card and policy views are set
     * only when the appointment is online, paid by online payment, and PAID or REFUNDED. The else
     * branch turns off both the loading and save flags.
     */
    private void bindAppointment() {
        PaymentModel paymentModel = getAppointment().getPaymentDetails();
        bindReason();
        updateReasonHint();
        if (paymentModel != null) {
            // This is the same payment object as paymentModel, read again through getAppointment.
            charges = getAppointment().getPaymentDetails().getRefundDetailModel();
            binding.setAppointment(paymentModel);
        }
        if (getAppointment().isOnline() && paymentModel != null &&
                paymentModel.getPaymentType() == PaymentModel.PaymentType.ONLINE && isPaidOrRefunded(paymentModel)) {
            String cancelPolicyText = getString(R.string.text_cancel_policy);
            String cancelPolicyLink = getString(R.string.text_cancel_policy_link);

            SpannableString cancelPolicySpan = new SpannableString(cancelPolicyText);
            // The link substring is made bold inside the full policy text, then made clickable in
            // the secondary colour; tapping it runs openCancellationPolicy.
            SpanUtils.applyBoldSpan(cancelPolicySpan, cancelPolicyText, cancelPolicyLink);

            SpanUtils.applyClickSpan(cancelPolicySpan, cancelPolicySpan.toString(), cancelPolicyLink, ContextCompat.getColor(getContext(), R.color.secondary), this::openCancellationPolicy);

            binding.dateText.setText(cancelPolicySpan);
            // Without LinkMovementMethod, the TextView would not pass taps to the click span.
            binding.dateText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.setLoading(true);
            updateTotalVisibility();
            updateFeeVisibility();
            // The masked card view receives only the stored card number and brand; the other
            // fields are null or false.
            SavedPaymentSource input =
                    new SavedPaymentSource(null, paymentModel.getCardNumber(), paymentModel.getCardBrand(), false, false,
                            SavedPaymentSource.PaymentKind.CARD);
            binding.maskedCardView.setPaymentSource(input);
            // Saving is enabled only when the appointment reports that it is cancellable.
            binding.setSaveEnabled(getAppointment().isCancellable());
        } else {
            binding.setLoading(false);
            binding.setSaveEnabled(false);
        }
    }

    private void updateReasonHint() {
        // When isCancelOptional is true, the hint wording marks the reason as optional.
        if (getAppointment().isCancelOptional()){
            binding.doctorNameText.setText(getResources().getString(R.string.text_enter_reason_cancellation_optional));
        } else {
            binding.doctorNameText.setText(getResources().getString(R.string.text_enter_reason_cancellation));
        }

    }

    @Override
    public void showDisallowedCharsError(String chars) {
        // Appends the rejected characters after the fixed message, then moves accessibility focus
        // to the field.
        binding.cardNumberInput.setError(getString(R.string.text_error_disallowed_chars) + chars);
        AccessibilityHelper.focusView(binding.cardNumberInput);
    }

    @Override
    public void showEmptyReasonError() {
        binding.cardNumberInput.setError(R.string.error_reason_empty);
        AccessibilityHelper.focusView(binding.cardNumberInput);
    }

    @Override
    public void showError(String error) {
        // A blank message falls back to the generic network error, shown in a dialog with a single
        // OK button.
        if (StringUtils.isBlank(error)) {
            error = getString(R.string.error_network_client);
        }
        DialogHelper.showAlert(getActivity(), null, error, getString(R.string.text_ok));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_appointment_cancel, container, false);
        binding = DataBindingUtil.bind(view);
        // Accessibility focus starts on the heading, and the submit button is made non-focusable.
        AccessibilityHelper.focusView(binding.headingText);
        binding.submitButton.setFocusable(false);
        // Binding runs before the listeners and the notice update; all three read the appointment
        // from the arguments.
        bindAppointment();
        setListeners();
        updateCancelNoticeVisibility();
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
        // Attaching in onStart and detaching in onStop limit presenter callbacks to the period
        // when binding is set.
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    private Appointment getAppointment() {
        // Reads the parcel again on every call instead of caching it.
        return getArguments().getParcelable("APPOINTMENT_MODEL_KEY");
    }

    private boolean isPaidOrRefunded(PaymentModel paymentModel) {
        // A null payment model counts as neither paid nor refunded.
        return paymentModel != null &&
                (paymentModel.getPaymentStatus() == PaymentModel.PaymentStatus.PAID ||
                paymentModel.getPaymentStatus() == PaymentModel.PaymentStatus.REFUNDED);
    }

    private void openCancellationPolicy() {
        openWebPage(getString(R.string.url_cancel_policy), getString(R.string.cancellation_policy_web_view_title));
    }

    private void openWebPage(String url, String title) {
        // getRouter comes from the base fragment; the web view receives the given URL and title.
        getRouter().openWebView(getActivity(), new WebViewArguments(url, title));
    }

    private void bindReason() {
        // The binding's payment flag mirrors canPay.
        binding.setPaymentEnabled(getAppointment().canPay());
    }

    @Override
    public void onCancelled() {
        // After a successful cancel, the flow is left through the screen tracker.
        navigator.exit();
    }

    @Override
    public void clearReasonError() {
        // Clears the error set by either reason check.
        binding.cardNumberInput.setError(null);
    }

    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }
}
