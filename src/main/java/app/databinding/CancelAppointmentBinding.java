/*
 * Drives the appointment-cancellation screen from four bound variables: the appointment's payment
 * details, a loading flag, a payment flag and a save flag. Each setter stores its value, sets its
 * own bit in dirtyFlags and asks for a rebind. executeBindings then takes and clears the bits and
 * recomputes only the visibilities and texts whose inputs changed. The payment mode picks which of
 * the card, Google Pay and Apple Pay rows is shown. The formatted fee and refund amount are both
 * displayed and compared to decide whether the amount row appears. An included card layout is
 * bound as a contained binding and executed at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.appointments.model.PaymentModel;
import com.rennevo.appointments.model.RefundDetailModel;
import com.rennevo.util.ui.MaskedPaymentCardView;
import com.rennevo.validation.widget.ValidatedEditTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.patient.rennevo.R;

@SuppressWarnings("unchecked")
public class CancelAppointmentBinding extends PaymentCardBinding5 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes;
	@Nullable
	private static final SparseIntArray viewIds;
	static {
		// Sizes the binding array at 32 slots and places the included card layout, found inside
		// the view at slot 1, in slot 15.
		includes = new ViewDataBinding.IncludedLayouts(32);
		includes.setIncludes(1
				, new String[]{"card_referral_appt_cancellation"}
				, new int[]{15}
				, new int[]{R.layout.card_referral_appt_cancellation});
		// Views reached by id rather than by binding tag, each mapped to its slot in the array
		// that mapBindings returns; slots 16 to 31 are filled this way.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.btn_close_cancel_appointment, 16);
		viewIds.put(R.id.title_text_view, 17);
		viewIds.put(R.id.title_divider, 18);
		viewIds.put(R.id.sv_cancel, 19);
		viewIds.put(R.id.tv_warning_message, 20);
		viewIds.put(R.id.tv_enter_reason_title, 21);
		viewIds.put(R.id.tv_enter_reason_description, 22);
		viewIds.put(R.id.et_cancel_reason, 23);
		viewIds.put(R.id.tv_total_paid_title, 24);
		viewIds.put(R.id.gpay_img_vw, 25);
		viewIds.put(R.id.iv_apple_pay, 26);
		viewIds.put(R.id.tv_to_be_refunded_title, 27);
		viewIds.put(R.id.tv_refund_description, 28);
		viewIds.put(R.id.pb_cancel_appointment, 29);
		viewIds.put(R.id.view, 30);
		viewIds.put(R.id.btn_cancel_appointment, 31);
	}
	// views
	@NonNull
	private final LinearLayout headerLayout;
	@NonNull
	private final LinearLayout footerLayout;
	@NonNull
	private final RelativeLayout googlePayLayout;
	@NonNull
	private final RelativeLayout applePayLayout;
	/**
	 * paidDivider and paidLayout follow the loading flag: they are visible while it is true and
	 * gone otherwise, including when it is null.
	 */
	@NonNull
	private final View paidDivider;
	@NonNull
	private final LinearLayout paidLayout;

	private static final int VIEW_VISIBLE            = 0;
	private static final int VIEW_GONE               = 8;
	/**
	 * Starts with every bit set; the constructor's call to invalidateAll narrows it to 0x40. Bits:
	 * 0x1 observed field 0, 0x4 appointment, 0x8 loading, 0x10 saveEnabled, 0x20 paymentEnabled,
	 * 0x40 rebind everything.
	 */
	private long dirtyFlags = 0xffffffff_ffffffffL;

	public CancelAppointmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 32, includes, viewIds));
	}



	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The ids are the variable ids of loading (136), appointment (170), paymentEnabled (198)
		// and saveEnabled (208). Any other id returns false, so the caller knows it was not taken.
		// A value of the wrong type throws ClassCastException at the cast.
		boolean variableSet = true;
		if (136 == variableId) {
			setLoading((Boolean) variable);
		}
		else if (170 == variableId) {
			setAppointment((PaymentModel) variable);
		}
		else if (198 == variableId) {
			setPaymentEnabled((Boolean) variable);
		}
		else if (208 == variableId) {
			setSaveEnabled((Boolean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Pending while any dirty flag is set.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// The included card binding counts too, so this returns true while it alone has work
		// queued.
		if (validationMessage.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		// 0x40 is part of each mask executeBindings tests (0x44, 0x48, 0x50, 0x60, 0x64), so this
		// one bit makes the next pass recompute everything. The assignment replaces any bits
		// already set.
		synchronized (this) {
			// Mark all bindings as dirty.
			dirtyFlags = 0x40L;
		}
		validationMessage.invalidateAll();
		requestRebind();
	}

	/**
	 * Only field id 0, the data-binding id for a change to the whole observed object, is handled:
	 * it sets bit 0x1 and reports the change. Any other field id is ignored.
	 */
	private boolean handleCancelReasonChange(BindingApi binding,
		int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized(this) {
				this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return handleCancelReasonChange((BindingApi) object, fieldId);
		}
		return false;
	}

	/**
	 * Each setter keeps the same order: store the value, set its bit under the lock, notify the
	 * property id, then schedule a rebind. Several setters called before the rebind runs leave all
	 * their bits set, so one pass applies them together.
	 */
	@Override
	public void setLoading(@Nullable Boolean loading) {
		this.loading = loading;
		synchronized(this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(136);
		super.requestRebind();
	}
	@Override
	public void setAppointment(@Nullable PaymentModel appointment) {
		this.appointment = appointment;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(170);
		super.requestRebind();
	}
	@Override
	public void setPaymentEnabled(@Nullable Boolean paymentEnabledValue) {
		this.paymentEnabled = paymentEnabledValue;
		synchronized(this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(198);
		super.requestRebind();
	}
	/**
	 * Writes saveEnabled (bit 0x10), which controls the card-holder rows. setPaymentEnabled
	 * writes paymentEnabled (bit 0x20).
	 */
	@Override
	public void setSaveEnabled(@Nullable Boolean paymentEnabled) {
		this.saveEnabled = paymentEnabled;
		synchronized(this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(208);
		super.requestRebind();
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Takes the flags and clears them in one locked step, so a setter that runs during this
		// pass leaves its bit for the next pass instead of having it wiped.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// localize variables for thread safety
		PaymentModel appointment = this.appointment;
		Boolean loading = this.loading;
		Boolean saveEnabled = this.saveEnabled;
		Boolean paymentEnabled = this.paymentEnabled;
		String refundAmount = null;
		String fee = null;
		RefundDetailModel refundDetail = null;
		PaymentModel.PaymentMode appointmentPaymentMode = null;
		boolean appointmentPaymentModeAPPLEPAY = false;
		boolean appointmentPaymentModeGOOGLEPAY = false;
		boolean appointmentPaymentModeCARD = false;
		// appointmentPaymentMode == PaymentModel.PaymentMode.APPLE_PAY ? View.VISIBLE : View.GONE
		int appointmentPaymentModeAPPLEPAYVISIBLEViewGONE = 0;
		// appointmentPaymentMode == PaymentModel.PaymentMode.GOOGLE_PAY ? View.VISIBLE : View.GONE
		int appointmentPaymentModeGOOGLEPAYVISIBLEViewGONE = 0;
		// appointmentPaymentMode == PaymentModel.PaymentMode.CARD ? View.VISIBLE : View.GONE
		int appointmentPaymentModeCARDVISIBLEViewGONE = 0;
		// fee != null && fee.equals(refundAmount)
		boolean feeEqualsRefundAmount = false;
		boolean loadingValue = false;
		// loading ? View.VISIBLE : View.GONE
		int loadingVISIBLEViewGONE = 0;
		boolean saveEnabledValue = false;
		// saveEnabled ? View.VISIBLE : View.GONE
		int saveEnabledVISIBLEViewGONE = 0;
		boolean paymentEnabledValue = false;
		// paymentEnabled ? View.VISIBLE : View.GONE
		int paymentEnabledVISIBLEViewGONE = 0;
		// feeEqualsRefundAmount || paymentEnabled ? View.GONE : View.VISIBLE
		int amountTextVisibility = 0;

		// Mask 0x64 covers appointment, paymentEnabled or a full rebind. Bits above 0x40 are
		// written only into the local copy to record the branch taken, and of these only 0x2000 is
		// read again.
		if ((dirtyFlags & 0x64L) != 0) {
			if ((dirtyFlags & 0x44L) != 0) {
				// With no appointment the mode stays null, every comparison below is false, and
				// all three payment rows end up GONE.
				if (appointment != null) {
					appointmentPaymentMode = appointment.getPaymentMode();
				}

				// Modes are compared by reference, so at most one row is visible. GOOGLE_PAY, for
				// example, makes googlePayLayout VISIBLE and leaves the card view and the Apple
				// Pay row GONE.
				appointmentPaymentModeGOOGLEPAY = (appointmentPaymentMode) == (PaymentModel.PaymentMode.GOOGLE_PAY);
				appointmentPaymentModeCARD = (appointmentPaymentMode) == (PaymentModel.PaymentMode.CARD);
				appointmentPaymentModeAPPLEPAY = (appointmentPaymentMode) == (PaymentModel.PaymentMode.APPLE_PAY);
				if ((dirtyFlags & 0x44L) != 0) {
					dirtyFlags |= appointmentPaymentModeGOOGLEPAY ? 0x1000L : 0x800L;
				}
				if ((dirtyFlags & 0x44L) != 0) {
					dirtyFlags |= appointmentPaymentModeCARD ? 0x400000L : 0x200000L;
				}
				if ((dirtyFlags & 0x44L) != 0) {
					dirtyFlags |= appointmentPaymentModeAPPLEPAY ? 0x10000L : 0x8000L;
				}
				appointmentPaymentModeGOOGLEPAYVISIBLEViewGONE = ((appointmentPaymentModeGOOGLEPAY) ? (VIEW_VISIBLE) : (VIEW_GONE));
				appointmentPaymentModeCARDVISIBLEViewGONE = ((appointmentPaymentModeCARD) ? (VIEW_VISIBLE) : (VIEW_GONE));
				appointmentPaymentModeAPPLEPAYVISIBLEViewGONE = ((appointmentPaymentModeAPPLEPAY) ? (VIEW_VISIBLE) : (VIEW_GONE));
			}


			if ((dirtyFlags & 0x64L) != 0) {
				if (appointment != null) {
					fee = appointment.getFormattedPrice();
					refundDetail = appointment.getRefundDetailModel();
				}


				if (refundDetail != null) {
					refundAmount = refundDetail.getFormattedRefundAmount();
				}


				// A null fee counts as not equal, and so does a non-null fee against a null refund
				// amount. A fee of 40.00 with a refund of 40.00 sets 0x4000, while 40.00 against
				// 20.00 sets 0x2000.
				feeEqualsRefundAmount = fee != null ? fee.equals(refundAmount) : false;
				if ((dirtyFlags & 0x64L) != 0) {
					if (feeEqualsRefundAmount) {
						dirtyFlags |= 0x4000L;
					}
					else {
						dirtyFlags |= 0x2000L;
					}
				}
			}
		}
		if ((dirtyFlags & 0x48L) != 0) {
			// safeUnbox turns a null Boolean into false, so an unset loading flag hides its views.
			loadingValue = ViewDataBinding.safeUnbox(loading);
			if ((dirtyFlags & 0x48L) != 0) {
				dirtyFlags |= loadingValue ? 0x100L : 0x80L;
			}
			loadingVISIBLEViewGONE = ((loadingValue) ? (VIEW_VISIBLE) : (VIEW_GONE));
		}
		if ((dirtyFlags & 0x50L) != 0) {
			saveEnabledValue = ViewDataBinding.safeUnbox(saveEnabled);
			if ((dirtyFlags & 0x50L) != 0) {
				dirtyFlags |= saveEnabledValue ? 0x400L : 0x200L;
			}
			saveEnabledVISIBLEViewGONE = ((saveEnabledValue) ? (VIEW_VISIBLE) : (VIEW_GONE));
		}
		if ((dirtyFlags & 0x60L) != 0) {
			paymentEnabledValue = ViewDataBinding.safeUnbox(paymentEnabled);
			if ((dirtyFlags & 0x60L) != 0) {
				dirtyFlags |= paymentEnabledValue ? 0x100000L : 0x80000L;
			}
			paymentEnabledVISIBLEViewGONE = ((paymentEnabledValue) ? (VIEW_VISIBLE) : (VIEW_GONE));
		}
		// The payment flag is only needed when the fee differs from the refund amount.
		if ((dirtyFlags & 0x2000L) != 0) {
			// When only the appointment bit is set, the 0x60 block above is skipped, so this is
			// where paymentEnabled gets read for the amount-row decision.
			paymentEnabledValue = ViewDataBinding.safeUnbox(paymentEnabled);
			if ((dirtyFlags & 0x60L) != 0) {
				dirtyFlags |= paymentEnabledValue ? 0x100000L : 0x80000L;
			}
		}
		// Reuses paymentEnabledValue after the payment card's visibility was already computed from
		// it, so forcing it true affects only the amount row. If the fee equals the refund, the
		// row is GONE. If they differ and paymentEnabled is false, it is VISIBLE. If they differ
		// and paymentEnabled is true, it is GONE.
		if ((dirtyFlags & 0x64L) != 0) {
			if (feeEqualsRefundAmount) {
				paymentEnabledValue = true;
			}
			if ((dirtyFlags & 0x64L) != 0) {
				dirtyFlags |= paymentEnabledValue ? 0x40000L : 0x20000L;
			}
			amountTextVisibility = ((paymentEnabledValue) ? (VIEW_GONE) : (VIEW_VISIBLE));
		}
		if ((dirtyFlags & 0x60L) != 0) {
			this.paymentCard.setVisibility(paymentEnabledVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x50L) != 0) {
			this.dividerView.setVisibility(saveEnabledVISIBLEViewGONE);
			this.containerLayout.setVisibility(saveEnabledVISIBLEViewGONE);
			this.cardHolderText.setVisibility(saveEnabledVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x44L) != 0) {
			this.maskedCardView.setVisibility(appointmentPaymentModeCARDVISIBLEViewGONE);
			this.googlePayLayout.setVisibility(appointmentPaymentModeGOOGLEPAYVISIBLEViewGONE);
			this.applePayLayout.setVisibility(appointmentPaymentModeAPPLEPAYVISIBLEViewGONE);
			// Texts are written only when the appointment or a full rebind is dirty. expiryText
			// gets the formatted refund amount and feeText the formatted price, and null values
			// are passed through as they are.
			TextViewBindingAdapter.setText(this.expiryText, refundAmount);
			TextViewBindingAdapter.setText(this.feeText, fee);
		}
		if ((dirtyFlags & 0x48L) != 0) {
			this.paidDivider.setVisibility(loadingVISIBLEViewGONE);
			this.paidLayout.setVisibility(loadingVISIBLEViewGONE);
			this.dateText.setVisibility(loadingVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x64L) != 0) {
			this.amountText.setVisibility(amountTextVisibility);
		}
		// Runs the included card binding's pending work on every pass, whatever flags were set
		// here.
		ViewDataBinding.executeBindingsOn(this.validationMessage);
	}

	/**
	 * Passes 26 views from fixed slots to PaymentCardBinding5, including the included binding from
	 * slot 15, with 1 observed local field. The order must match the superclass parameters, since
	 * several share a type and a swap would still compile.
	 */
	private CancelAppointmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
		super(bindingComponent, view, 1
				, (Button) bindings[31]
				, (AppCompatImageView) bindings[16]
				, (CardView) bindings[3]
				, (View) bindings[7]
				, (ValidatedEditTextView) bindings[23]
				, (AppCompatImageView) bindings[25]
				, (AppCompatImageView) bindings[26]
				, (MaskedPaymentCardView) bindings[10]
				, (RelativeLayout) bindings[9]
				, (ProgressBar) bindings[29]
				, (CardMessageBinding2) bindings[15]
				, (ScrollView) bindings[19]
				, (View) bindings[18]
				, (TextView) bindings[17]
				, (TextView) bindings[14]
				, (TextView) bindings[2]
				, (TextView) bindings[22]
				, (TextView) bindings[21]
				, (TextView) bindings[28]
				, (TextView) bindings[8]
				, (TextView) bindings[13]
				, (TextView) bindings[27]
				, (TextView) bindings[6]
				, (TextView) bindings[24]
				, (TextView) bindings[20]
				, (View) bindings[30]
		);
		this.paymentCard.setTag(null);
		this.dividerView.setTag(null);
		this.maskedCardView.setTag(null);
		this.containerLayout.setTag(null);
		this.headerLayout = (LinearLayout) bindings[0];
		this.headerLayout.setTag(null);
		this.footerLayout = (LinearLayout) bindings[1];
		this.footerLayout.setTag(null);
		this.googlePayLayout = (RelativeLayout) bindings[11];
		this.googlePayLayout.setTag(null);
		this.applePayLayout = (RelativeLayout) bindings[12];
		this.applePayLayout.setTag(null);
		this.paidDivider = (View) bindings[4];
		this.paidDivider.setTag(null);
		this.paidLayout = (LinearLayout) bindings[5];
		this.paidLayout.setTag(null);
		setContainedBinding(this.validationMessage);
		this.amountText.setTag(null);
		this.dateText.setTag(null);
		this.cardHolderText.setTag(null);
		this.expiryText.setTag(null);
		this.feeText.setTag(null);
		setRootTag(view);

		// Marks everything dirty so the first pass fills every bound view, replacing the all-ones
		// starting value with 0x40.
		invalidateAll();
	}

}
