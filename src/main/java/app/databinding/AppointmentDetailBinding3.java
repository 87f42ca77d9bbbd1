/*
 * Binds six nullable values (three flags, a payment model, a patient name and a details flag) onto
 * an appointment detail screen by switching view visibility and setting one text. Each setter
 * stores its value in an inherited field, sets one bit in mDirtyFlags while holding the object's
 * lock, notifies its property id and requests a rebind. executeBindings later snapshots and clears
 * those bits, then updates only the views whose inputs are marked dirty. Bit 0x40 means a full
 * refresh, and the constructor starts with it, so the first pass evaluates every block. Null
 * Booleans unbox to false, and a null payment model matches none of the payment enum values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rennevo.appointments.model.PaymentModel;
import com.rennevo.appointments.widget.AppointmentWithClinicianTextView;
import com.rennevo.appointments.widget.DateView;
import com.rennevo.util.ui.MaskedPaymentCardView;

import uk.co.patient.rennevo.R;

/**
 * Adds three payment views and the root layout to the views its parent type holds, and keeps the
 * dirty-bit bookkeeping that decides which views each pass touches.
 */
public class AppointmentDetailBinding3 extends AppointmentDetailsBinding4 {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view resource ids to slots 13 to 56 of the bindings array. Slots 0 to 12 are not
        // listed here; they are the thirteen views the constructor clears tags on. Slot numbers
        // here and the casts in the private constructor must agree with the layout, or a cast
        // fails with ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_appointment_detail_close, 13);
        sViewsWithIds.put(R.id.textView, 14);
        sViewsWithIds.put(R.id.title_divider, 15);
        sViewsWithIds.put(R.id.scroll_view, 16);
        sViewsWithIds.put(R.id.dateView, 17);
        sViewsWithIds.put(R.id.tv_appointment_time, 18);
        sViewsWithIds.put(R.id.tv_appointment_with_clinitian, 19);
        sViewsWithIds.put(R.id.tv_session_name, 20);
        sViewsWithIds.put(R.id.txt_delivery_mode_Type, 21);
        sViewsWithIds.put(R.id.delivery_mode_description, 22);
        sViewsWithIds.put(R.id.address_container, 23);
        sViewsWithIds.put(R.id.ic_location_arrow, 24);
        sViewsWithIds.put(R.id.address_text_container, 25);
        sViewsWithIds.put(R.id.tv_practice_location, 26);
        sViewsWithIds.put(R.id.practiceLocation, 27);
        sViewsWithIds.put(R.id.ic_location, 28);
        sViewsWithIds.put(R.id.tv_care_provider_address, 29);
        sViewsWithIds.put(R.id.tv_feedback_url, 30);
        sViewsWithIds.put(R.id.divider_calender_top, 31);
        sViewsWithIds.put(R.id.vg_button_container, 32);
        sViewsWithIds.put(R.id.iv_add_calendar, 33);
        sViewsWithIds.put(R.id.tv_add_calendar, 34);
        sViewsWithIds.put(R.id.dividerReasonTop, 35);
        sViewsWithIds.put(R.id.tv_appointment_reason_title, 36);
        sViewsWithIds.put(R.id.tv_appointment_reason, 37);
        sViewsWithIds.put(R.id.divideAppointmentStatusTop, 38);
        sViewsWithIds.put(R.id.ll_detail_status_container, 39);
        sViewsWithIds.put(R.id.tv_appointment_status_title, 40);
        sViewsWithIds.put(R.id.tv_appointment_status, 41);
        sViewsWithIds.put(R.id.gpay_img_vw, 42);
        sViewsWithIds.put(R.id.iv_apple_pay, 43);
        sViewsWithIds.put(R.id.dividerBookedByTop, 44);
        sViewsWithIds.put(R.id.tv_appointment_booked_by_title, 45);
        sViewsWithIds.put(R.id.tv_appointment_booked_by, 46);
        sViewsWithIds.put(R.id.tv_non_gp_appointment_reason_title, 47);
        sViewsWithIds.put(R.id.tv_non_gp_appointment_reason, 48);
        sViewsWithIds.put(R.id.pb_appointment_detail, 49);
        sViewsWithIds.put(R.id.divider_join_video_call, 50);
        sViewsWithIds.put(R.id.linearLayout, 51);
        sViewsWithIds.put(R.id.tv_patient_care_payment_title, 52);
        sViewsWithIds.put(R.id.tv_patient_care_booking_fee_amount, 53);
        sViewsWithIds.put(R.id.bt_close_appointment_detail, 54);
        sViewsWithIds.put(R.id.bt_cancel_appointment, 55);
        sViewsWithIds.put(R.id.bt_join_video_call, 56);
    }

    /**
     * These views live only in this class, at slots 6, 7 and 8, and get their visibility from the
     * payment checks in executeBindings.
     */
    private final RelativeLayout mOnlinePaymentContainer;
    private final RelativeLayout mPayOnSpotContainer;
    private final TextView mPayOnSpotText;
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * Bits 0x1 to 0x20 each belong to one setter and 0x40 is the full-refresh bit. The -1 start
     * value is overwritten with 0x40 by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1;

    public AppointmentDetailBinding3(@NonNull DataBindingComponent bindingComponent,
        @NonNull View view) {
        // mapBindings scans the inflated view once into a 57-slot array (indices 0 to 56), which
        // the private constructor casts into typed fields.
        this(bindingComponent, view,
            ViewDataBinding.mapBindings(
                bindingComponent, view, 57, sIncludes, sViewsWithIds)
        );
    }
    private AppointmentDetailBinding3(@NonNull DataBindingComponent bindingComponent,
        @NonNull View view, @NonNull Object[] bindings) {
        // The 0 is the count of observed local fields; none are observed, which matches
        // onFieldChange always returning false.
        super(bindingComponent, view, 0
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[25]
                , (Button) bindings[55]
                , (Button) bindings[54]
                , (Button) bindings[56]
                , (AppCompatImageView) bindings[13]
                , (DateView) bindings[17]
                , (TextView) bindings[22]
                , (View) bindings[38]
                , (View) bindings[44]
                , (View) bindings[31]
                , (View) bindings[50]
                , (View) bindings[2]
                , (View) bindings[9]
                , (View) bindings[12]
                , (View) bindings[35]
                , (AppCompatImageView) bindings[42]
                , (ImageView) bindings[28]
                , (ImageView) bindings[24]
                , (AppCompatImageView) bindings[33]
                , (AppCompatImageView) bindings[43]
                , (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[51]
                , (LinearLayout) bindings[39]
                , (MaskedPaymentCardView) bindings[5]
                , (RelativeLayout) bindings[4]
                , (ProgressBar) bindings[49]
                , (LinearLayout) bindings[27]
                , (ScrollView) bindings[16]
                , (TextView) bindings[14]
                , (View) bindings[15]
                , (TextView) bindings[34]
                , (TextView) bindings[46]
                , (TextView) bindings[45]
                , (TextView) bindings[37]
                , (TextView) bindings[36]
                , (TextView) bindings[41]
                , (TextView) bindings[40]
                , (TextView) bindings[18]
                , (AppointmentWithClinicianTextView) bindings[19]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[48]
                , (TextView) bindings[47]
                , (TextView) bindings[53]
                , (TextView) bindings[52]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[26]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (LinearLayout) bindings[32]
        );
        this.detailsDivider.setTag(null);
        this.patientDivider.setTag(null);
        this.cancelDivider.setTag(null);
        this.rescheduleImage.setTag(null);
        this.maskedPaymentCardView.setTag(null);
        this.paymentDetailsContainer.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mOnlinePaymentContainer = (RelativeLayout) bindings[6];
        this.mOnlinePaymentContainer.setTag(null);
        this.mPayOnSpotContainer = (RelativeLayout) bindings[7];
        this.mPayOnSpotContainer.setTag(null);
        this.mPayOnSpotText = (TextView) bindings[8];
        this.mPayOnSpotText.setTag(null);
        this.detailsText.setTag(null);
        this.patientNameText.setTag(null);
        this.patientNameTitle.setTag(null);
        // Ties this binding to its root view so it can be looked up from that view later.
        this.setRootTag(view);
        // Sets the full-refresh bit and schedules the first pass, so every view starts in a state
        // derived from the current (null) values.
        this.invalidateAll();
    }

    @Override
    public void setRecurring(@Nullable Boolean recurring) {
        // Stored into rescheduleable and marked with bit 0x1; executeBindings reads it only to set
        // rescheduleImage visibility.
        this.rescheduleable = recurring;
        synchronized (this) {
            mDirtyFlags |= 0x0001L;
        }
        this.notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setCancelable(@Nullable Boolean cancelable) {
        // Stored into recurring and marked with bit 0x2; it gates the patient name views together
        // with the appointment's payment type.
        this.recurring = cancelable;
        synchronized (this) {
            mDirtyFlags |= 0x0002L;
        }
        this.notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setCancelableStatus(@Nullable Boolean cancelable) {
        // Marked with bit 0x20; it drives only cancelDivider visibility.
        this.cancelable = cancelable;
        synchronized (this) {
            mDirtyFlags |= 0x0020L;
        }
        this.notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setAppointment(@Nullable PaymentModel appointment) {
        // Marked with bit 0x8, which feeds the card, Google Pay, Apple Pay, pay-on-spot and
        // patient-name visibility checks.
        this.appointment = appointment;
        synchronized (this) {
            mDirtyFlags |= 0x0008L;
        }
        this.notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public void setPatientName(@Nullable String patientName) {
        // Marked with bit 0x4, which only triggers the text update on patientNameText.
        this.patientName = patientName;
        synchronized (this) {
            mDirtyFlags |= 0x0004L;
        }
        this.notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    public void setShowDetails(@Nullable Boolean showDetails) {
        // Marked with bit 0x10, which shows or hides detailsDivider, paymentDetailsContainer and
        // detailsText together.
        this.showDetails = showDetails;
        synchronized (this) {
            mDirtyFlags |= 0x0010L;
        }
        this.notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and zeroed under the lock so a setter that runs during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;

        }
        Boolean rescheduleable = this.rescheduleable;
        Boolean recurring = this.recurring;
        String patientName = this.patientName;
        PaymentModel appointment = this.appointment;
        Boolean showDetails = this.showDetails;
        Boolean cancelable = this.cancelable;

        // Every visibility int starts at 0, the value of View.VISIBLE. Each block that is entered
        // assigns its int, and each view is only written under the same mask, so the defaults are
        // never applied.
        int rescheduleableViewGONE = 0;
        int showDetailsViewGONE = 0;
        int cancelableViewGONE = 0;
        boolean onlinePayment = false;
        int recurringViewGONE = 0;
        int cardViewGONE = 0;
        int applePayVisibility = 0;
        int payOnSpot = 0;
        boolean isPayHere = false;
        boolean isCard = false;

        boolean recurringBoolean = false;
        // Mask 0x41 is bit 0x1 (setRecurring) or the full-refresh bit 0x40.
        if ((dirtyFlags & 0x41L) != 0) {

                recurringBoolean = safeUnbox(rescheduleable);
            if((dirtyFlags & 0x41L) != 0) {
                if(recurringBoolean) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }

            // The sense is inverted here: true hides rescheduleImage, while false or null shows
            // it.
            if(recurringBoolean) {
                rescheduleableViewGONE = View.GONE;
            }
            else {
                rescheduleableViewGONE = View.VISIBLE;
            }
        }
        boolean refundPayment = false;

        // Mask 0x4a covers recurring (0x2), appointment (0x8) and full refresh (0x40), because the
        // patient-name result depends on both the flag and the payment type.
        if ((dirtyFlags & 0x4aL) != 0) {
            refundPayment = safeUnbox(recurring);

            if((dirtyFlags & 0x4aL) != 0) {
                if(refundPayment) {
                    // Bit 0x100000 is the only bit set in this block that is read later; it makes
                    // the block below re-check the payment type.
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x080000L;
                }
            }

        }
        // Both values stay null when the appointment is null or the 0x48 block is skipped, so
        // every enum comparison against them is false.
        PaymentModel.PaymentType currentPaymentType=null;
        PaymentModel.PaymentMode currentPaymentMode=null;
        // Mask 0x48 is appointment (0x8) or full refresh.
        if ((dirtyFlags & 0x48L) != 0) {

                if(appointment!=null){
                    currentPaymentMode=appointment.getPaymentMode();
                    currentPaymentType=appointment.getPaymentType();
                }


                // Enum identity comparisons, so a null mode or type simply gives false for all
                // four checks.
                isCard = currentPaymentMode == PaymentModel.PaymentMode.CARD;
                final boolean applePayBoolean = currentPaymentMode == PaymentModel.PaymentMode.APPLE_PAY;
                 isPayHere = currentPaymentType == PaymentModel.PaymentType.PAY_ON_SPOT;
                 onlinePayment = currentPaymentType == PaymentModel.PaymentType.ONLINE;
            if((dirtyFlags & 0x48L) != 0) {
                if(isCard) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x48L) != 0) {
                if(applePayBoolean) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x08000L;
                }
            }
            if((dirtyFlags & 0x48L) != 0) {
                if(isPayHere) {
                    dirtyFlags |= 0x00100L;
                }
                else {
                    dirtyFlags |= 0x00080L;
                }
            }
            if((dirtyFlags & 0x48L) != 0) {
                if(onlinePayment) {
                    // Bit 0x1000000 marks an ONLINE payment type; the Google Pay check further
                    // down only runs when this bit is set.
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x0800000L;
                }
            }

            // The masked card view shows only for mode CARD; every other mode, including null,
            // hides it.
            if(isCard) {
                cardViewGONE = View.VISIBLE;
            }
            else {
                cardViewGONE = View.GONE;
            }
            if(applePayBoolean) {
                applePayVisibility = View.VISIBLE;
            }
            else {
                applePayVisibility = View.GONE;
            }
            // Pay-on-spot follows the payment type, not the mode. For example, type PAY_ON_SPOT
            // with mode CARD shows both the card view and mPayOnSpotText.
            if(isPayHere) {
                payOnSpot = View.VISIBLE;
            }
            else {
                payOnSpot = View.GONE;
            }
        }

        boolean showDetailBoolean = false;
        if ((dirtyFlags & 0x50L) != 0) {

                showDetailBoolean = safeUnbox(showDetails);
            if((dirtyFlags & 0x50L) != 0) {
                if(showDetailBoolean) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x0800L;
                }
            }

            if(showDetailBoolean) {
                showDetailsViewGONE = View.VISIBLE;
            }
            else {
                showDetailsViewGONE = View.GONE;
            }
        }

        boolean cancelableStatus = false;
        if ((dirtyFlags & 0x60L) != 0) {

                cancelableStatus = safeUnbox(cancelable);
            if((dirtyFlags & 0x60L) != 0) {
                if(cancelableStatus) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }

            if(cancelableStatus) {
                cancelableViewGONE = View.VISIBLE;
            }
            else {
                cancelableViewGONE = View.GONE;
            }
        }
        // Runs whenever the recurring flag was true. That includes a pass triggered only by
        // setCancelable, where the 0x48 block is skipped and currentPaymentType is null, which is
        // why the type is read from appointment again here.
        if((dirtyFlags & 0x100000L) != 0) {
            final PaymentModel.PaymentType type=appointment!=null?appointment.getPaymentType():currentPaymentType;
            onlinePayment = type== PaymentModel.PaymentType.ONLINE;

            // The Google Pay gate bit is only marked here when the appointment is also dirty, so a
            // recurring-only pass never enters the Google Pay check.
            if((dirtyFlags & 0x48L) != 0) {
                if(onlinePayment) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x0800000L;
                }
            }

        }

        if ((dirtyFlags & 0x4aL) != 0) {


            // Combines the two conditions, so the patient views need recurring true and type
            // ONLINE. For example, recurring true with PAY_ON_SPOT gives onlinePayment false,
            // refundPayment false and GONE. Recurring false gives GONE whatever the type.
            if(refundPayment) {
                refundPayment = onlinePayment;
            }

            if((dirtyFlags & 0x4aL) != 0) {
                if(refundPayment) {
                    dirtyFlags |= 0x040000L;
                }
                else {
                    dirtyFlags |= 0x020000L;
                }
            }

            if(refundPayment) {
                recurringViewGONE = View.VISIBLE;
            }
            else {
                recurringViewGONE = View.GONE;
            }
        }

        // Google Pay is only considered once the online payment flag has been marked.
        boolean isGooglePay = false;
        if((dirtyFlags & 0x1000000L) != 0) {
            isGooglePay = currentPaymentMode == PaymentModel.PaymentMode.GOOGLE_PAY;
        }

        int googlePayView = 0;
        // Google Pay visibility needs both type ONLINE and mode GOOGLE_PAY. Type ONLINE with mode
        // CARD gives GONE. Mode GOOGLE_PAY with type PAY_ON_SPOT is cleared by the !onlinePayment
        // check and also gives GONE.
        if ((dirtyFlags & 0x48L) != 0) {

            if(!onlinePayment) {
                isGooglePay = false;
            }

            if((dirtyFlags & 0x48L) != 0) {
                if(isGooglePay) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }

            if(isGooglePay) {
                googlePayView = View.VISIBLE;
            }
            else {
                googlePayView = View.GONE;
            }
        }
        // View writes are grouped by the same masks used above, so a change to one input touches
        // only its own views.
        if ((dirtyFlags & 0x50L) != 0) {


            this.detailsDivider.setVisibility(showDetailsViewGONE);
            this.paymentDetailsContainer.setVisibility(showDetailsViewGONE);
            this.detailsText.setVisibility(showDetailsViewGONE);
        }
        if ((dirtyFlags & 0x4aL) != 0) {


            // The patient divider, name text and title always share one visibility value.
            this.patientDivider.setVisibility(recurringViewGONE);
            this.patientNameText.setVisibility(recurringViewGONE);
            this.patientNameTitle.setVisibility(recurringViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.cancelDivider.setVisibility(cancelableViewGONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.rescheduleImage.setVisibility(rescheduleableViewGONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {


            // mOnlinePaymentContainer follows the Google Pay result, mPayOnSpotContainer follows
            // the APPLE_PAY mode check, and mPayOnSpotText follows the PAY_ON_SPOT type.
            this.maskedPaymentCardView.setVisibility(cardViewGONE);
            this.mOnlinePaymentContainer.setVisibility(googlePayView);
            this.mPayOnSpotContainer.setVisibility(applePayVisibility);
            this.mPayOnSpotText.setVisibility(payOnSpot);
        }
        // Mask 0x44 is patientName (0x4) or full refresh; no other input affects this text.
        if ((dirtyFlags & 0x44L) != 0) {

            TextViewBindingAdapter.setText(this.patientNameText, patientName);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a property id to its setter and returns false for unknown ids without changing
        // state. A null value passes the cast, but a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (49 == variableId) {
            setRecurring((Boolean) variable);
        }
        else if (112 == variableId) {
            setCancelable((Boolean) variable);
        }
        else if (137 == variableId) {
            setCancelableStatus((Boolean) variable);
        }
        else if (170 == variableId) {
            setAppointment((PaymentModel) variable);
        }
        else if (171 == variableId) {
            setPatientName((String) variable);
        }
        else if (208 == variableId) {
            setShowDetails((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll until the next executeBindings clears the bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. This is enough because every mask in executeBindings
            // includes 0x40.
            mDirtyFlags = 0x0040L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so changes inside a bound object never mark this binding
        // dirty; only the setters do.
        return false;
    }

}
