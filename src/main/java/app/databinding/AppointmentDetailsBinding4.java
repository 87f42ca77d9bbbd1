/*
 * Abstract data binding for an appointment details layout. It exposes each view as a final public
 * field and keeps six @Bindable variables: four Boolean flags, a PaymentModel and a patient name.
 * A concrete subclass supplies the views through the constructor and implements the abstract
 * setters, which are the declared way for callers to push values into the binding. The stored
 * values sit in the protected fields for the subclass to read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AppointmentDetailsBinding4 extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout addressContainer;
    @NonNull
    public final android.widget.RelativeLayout addressTextContainer;
    @NonNull
    public final android.widget.Button btCancelAppointment;
    @NonNull
    public final android.widget.Button btCloseAppointmentDetail;
    @NonNull
    public final android.widget.Button btJoinVideoCall;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnAppointmentDetailClose;
    @NonNull
    public final com.rennevo.appointments.widget.DateView dateView;
    @NonNull
    public final android.widget.TextView deliveryModeDescription;
    /**
     * Eight fields of plain View type follow. Since they share one type, the compiler cannot tell
     * their constructor arguments apart, so the order at the call site must match the field list
     * exactly.
     */
    @NonNull
    public final android.view.View divideAppointmentStatusTop;
    @NonNull
    public final android.view.View dividerBookedByTop;
    @NonNull
    public final android.view.View dividerCalenderTop;
    @NonNull
    public final android.view.View dividerJoinVideoCall;
    @NonNull
    public final android.view.View detailsDivider;
    @NonNull
    public final android.view.View patientDivider;
    @NonNull
    public final android.view.View cancelDivider;
    @NonNull
    public final android.view.View dividerReasonTop;
    /**
     * Three of the fields from here down are AppCompatImageView and two are ImageView. Like the
     * other same-typed groups, they rely on positional order in the constructor.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView gpayImgVw;
    @NonNull
    public final android.widget.ImageView icLocation;
    @NonNull
    public final android.widget.ImageView icLocationArrow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAddCalendar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivApplePay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rescheduleImage;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.LinearLayout llDetailStatusContainer;
    @NonNull
    public final com.rennevo.util.ui.MaskedPaymentCardView maskedPaymentCardView;
    @NonNull
    public final android.widget.RelativeLayout paymentDetailsContainer;
    @NonNull
    public final android.widget.ProgressBar pbAppointmentDetail;
    @NonNull
    public final android.widget.LinearLayout practiceLocation;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.view.View titleDivider;
    @NonNull
    public final android.widget.TextView tvAddCalendar;
    /**
     * The TextView fields below make up the largest same-typed group, so a misordered TextView
     * argument is the easiest wiring mistake to make here.
     */
    @NonNull
    public final android.widget.TextView tvAppointmentBookedBy;
    @NonNull
    public final android.widget.TextView tvAppointmentBookedByTitle;
    @NonNull
    public final android.widget.TextView tvAppointmentReason;
    @NonNull
    public final android.widget.TextView tvAppointmentReasonTitle;
    @NonNull
    public final android.widget.TextView tvAppointmentStatus;
    @NonNull
    public final android.widget.TextView tvAppointmentStatusTitle;
    @NonNull
    public final android.widget.TextView tvAppointmentTime;
    @NonNull
    public final com.rennevo.appointments.widget.AppointmentWithClinicianTextView tvAppointmentWithClinitian;
    @NonNull
    public final android.widget.TextView tvCareProviderAddress;
    @NonNull
    public final android.widget.TextView tvFeedbackUrl;
    @NonNull
    public final android.widget.TextView tvNonGpAppointmentReason;
    @NonNull
    public final android.widget.TextView tvNonGpAppointmentReasonTitle;
    @NonNull
    public final android.widget.TextView tvPatientCareBookingFeeAmount;
    @NonNull
    public final android.widget.TextView tvPatientCarePaymentTitle;
    @NonNull
    public final android.widget.TextView detailsText;
    @NonNull
    public final android.widget.TextView patientNameText;
    @NonNull
    public final android.widget.TextView patientNameTitle;
    @NonNull
    public final android.widget.TextView tvPracticeLocation;
    @NonNull
    public final android.widget.TextView tvSessionName;
    @NonNull
    public final android.widget.TextView txtDeliveryModeType;
    @NonNull
    public final android.widget.LinearLayout vgButtonContainer;

    /**
     * These variables are boxed Boolean, not boolean, so each flag has a third state, null. That
     * is its value before any setter runs, since Java starts reference fields as null.
     */
    @Bindable
    protected Boolean rescheduleable;

    @Bindable
    protected Boolean recurring;

    @Bindable
    protected Boolean cancelable;

    /**
     * Typed PaymentModel and held by reference. It stays null until setAppointment is called.
     */
    @Bindable
    protected com.rennevo.appointments.model.PaymentModel appointment;

    /**
     * Null until setPatientName is called.
     */
    @Bindable
    protected String patientName;

    /**
     * Starts as null like the other flags and is set only through setShowDetails.
     */
    @Bindable
    protected Boolean showDetails;

    /**
     * The 53 view arguments bind by position after the three values passed to ViewDataBinding.
     * Many of them share a type (TextView, View, LinearLayout, AppCompatImageView), so a call site
     * that swaps two same-typed arguments compiles but wires fields to the wrong views. Each final
     * field must be assigned exactly once before the constructor returns.
     */
    protected AppointmentDetailsBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout addressContainer
        , android.widget.RelativeLayout addressTextContainer
        , android.widget.Button btCancelAppointment
        , android.widget.Button btCloseAppointmentDetail
        , android.widget.Button btJoinVideoCall
        , androidx.appcompat.widget.AppCompatImageView btnAppointmentDetailClose
        , com.rennevo.appointments.widget.DateView dateView
        , android.widget.TextView deliveryModeDescription
        , android.view.View divideAppointmentStatusTop
        , android.view.View dividerBookedByTop
        , android.view.View dividerCalenderTop
        , android.view.View dividerJoinVideoCall
        , android.view.View detailsDivider
        , android.view.View patientDivider
        , android.view.View cancelDivider
        , android.view.View dividerReasonTop
        , androidx.appcompat.widget.AppCompatImageView gpayImgVw
        , android.widget.ImageView icLocation
        , android.widget.ImageView icLocationArrow
        , androidx.appcompat.widget.AppCompatImageView ivAddCalendar
        , androidx.appcompat.widget.AppCompatImageView ivApplePay
        , androidx.appcompat.widget.AppCompatImageView rescheduleImage
        , android.widget.LinearLayout linearLayout
        , android.widget.LinearLayout llDetailStatusContainer
        , com.rennevo.util.ui.MaskedPaymentCardView maskedPaymentCardView
        , android.widget.RelativeLayout paymentDetailsContainer
        , android.widget.ProgressBar pbAppointmentDetail
        , android.widget.LinearLayout practiceLocation
        , android.widget.ScrollView scrollView
        , android.widget.TextView textView
        , android.view.View titleDivider
        , android.widget.TextView tvAddCalendar
        , android.widget.TextView tvAppointmentBookedBy
        , android.widget.TextView tvAppointmentBookedByTitle
        , android.widget.TextView tvAppointmentReason
        , android.widget.TextView tvAppointmentReasonTitle
        , android.widget.TextView tvAppointmentStatus
        , android.widget.TextView tvAppointmentStatusTitle
        , android.widget.TextView tvAppointmentTime
        , com.rennevo.appointments.widget.AppointmentWithClinicianTextView tvAppointmentWithClinitian
        , android.widget.TextView tvCareProviderAddress
        , android.widget.TextView tvFeedbackUrl
        , android.widget.TextView tvNonGpAppointmentReason
        , android.widget.TextView tvNonGpAppointmentReasonTitle
        , android.widget.TextView tvPatientCareBookingFeeAmount
        , android.widget.TextView tvPatientCarePaymentTitle
        , android.widget.TextView detailsText
        , android.widget.TextView patientNameText
        , android.widget.TextView patientNameTitle
        , android.widget.TextView tvPracticeLocation
        , android.widget.TextView tvSessionName
        , android.widget.TextView txtDeliveryModeType
        , android.widget.LinearLayout vgButtonContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressContainer = addressContainer;
        this.addressTextContainer = addressTextContainer;
        this.btCancelAppointment = btCancelAppointment;
        this.btCloseAppointmentDetail = btCloseAppointmentDetail;
        this.btJoinVideoCall = btJoinVideoCall;
        this.btnAppointmentDetailClose = btnAppointmentDetailClose;
        this.dateView = dateView;
        this.deliveryModeDescription = deliveryModeDescription;
        this.divideAppointmentStatusTop = divideAppointmentStatusTop;
        this.dividerBookedByTop = dividerBookedByTop;
        this.dividerCalenderTop = dividerCalenderTop;
        this.dividerJoinVideoCall = dividerJoinVideoCall;
        this.detailsDivider = detailsDivider;
        this.patientDivider = patientDivider;
        this.cancelDivider = cancelDivider;
        this.dividerReasonTop = dividerReasonTop;
        this.gpayImgVw = gpayImgVw;
        this.icLocation = icLocation;
        this.icLocationArrow = icLocationArrow;
        this.ivAddCalendar = ivAddCalendar;
        this.ivApplePay = ivApplePay;
        this.rescheduleImage = rescheduleImage;
        this.linearLayout = linearLayout;
        this.llDetailStatusContainer = llDetailStatusContainer;
        this.maskedPaymentCardView = maskedPaymentCardView;
        this.paymentDetailsContainer = paymentDetailsContainer;
        this.pbAppointmentDetail = pbAppointmentDetail;
        this.practiceLocation = practiceLocation;
        this.scrollView = scrollView;
        this.textView = textView;
        this.titleDivider = titleDivider;
        this.tvAddCalendar = tvAddCalendar;
        this.tvAppointmentBookedBy = tvAppointmentBookedBy;
        this.tvAppointmentBookedByTitle = tvAppointmentBookedByTitle;
        this.tvAppointmentReason = tvAppointmentReason;
        this.tvAppointmentReasonTitle = tvAppointmentReasonTitle;
        this.tvAppointmentStatus = tvAppointmentStatus;
        this.tvAppointmentStatusTitle = tvAppointmentStatusTitle;
        this.tvAppointmentTime = tvAppointmentTime;
        this.tvAppointmentWithClinitian = tvAppointmentWithClinitian;
        this.tvCareProviderAddress = tvCareProviderAddress;
        this.tvFeedbackUrl = tvFeedbackUrl;
        this.tvNonGpAppointmentReason = tvNonGpAppointmentReason;
        this.tvNonGpAppointmentReasonTitle = tvNonGpAppointmentReasonTitle;
        this.tvPatientCareBookingFeeAmount = tvPatientCareBookingFeeAmount;
        this.tvPatientCarePaymentTitle = tvPatientCarePaymentTitle;
        this.detailsText = detailsText;
        this.patientNameText = patientNameText;
        this.patientNameTitle = patientNameTitle;
        this.tvPracticeLocation = tvPracticeLocation;
        this.tvSessionName = tvSessionName;
        this.txtDeliveryModeType = txtDeliveryModeType;
        this.vgButtonContainer = vgButtonContainer;
    }

    /**
     * Each setter is abstract, so the subclass decides how the value is stored and when the layout
     * rebinds. Every setter accepts null.
     */
    public abstract void setRecurring(@Nullable Boolean recurring);

    public abstract void setCancelable(@Nullable Boolean cancelable);

    public abstract void setCancelableStatus(@Nullable Boolean cancelable);

    /**
     * The appointment is the one non-primitive model object this binding receives. Passing null is
     * allowed by the annotation.
     */
    public abstract void setAppointment(@Nullable com.rennevo.appointments.model.PaymentModel appointment);

    public abstract void setPatientName(@Nullable String patientName);

    public abstract void setShowDetails(@Nullable Boolean showDetails);
}
