/*
 * Abstract base for a binding over a large appointment and payment details layout. It only stores
 * the layout's view references, passed in by a subclass constructor, and declares the four
 * variables a subclass must accept. Nothing here binds data, tracks dirty state or reads the
 * stored variables; the subclass that implements the setters does all of that.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.appointment.AppointmentDetails;

import com.rennevo.appointments.widget.AppointmentWithClinicianTextView;
import com.rennevo.appointments.widget.DateView;
import com.rennevo.util.ui.LatoBlackTextView;
import com.rennevo.util.ui.MaskedPaymentCardView;

public abstract class PaymentDetailsBinding extends ViewDataBinding {

	/**
	 * Public final view references, fixed at construction, so callers can reach any view of the
	 * layout without a lookup. Nothing here checks any of them for null.
	 */
	public final LinearLayout layoutTop;
	public final LinearLayout layoutBottom;
	public final TextView textTitle;
	public final TextView textSubtitle;
	public final LinearLayout layoutActions;
	public final Button buttonSubmit;
	public final LinearLayout layoutDate;
	public final DateView dateView;
	public final View divider;
	public final AppCompatImageView imagePrimary;
	public final ImageView imageIcon;
	public final AppCompatImageView imageEditOne;
	public final AppCompatImageView imageEditTwo;
	public final AppCompatImageView imageDeleteOne;
	public final AppCompatImageView imageDeleteTwo;
	public final LinearLayout layoutCardDetails;
	public final MaskedPaymentCardView paymentCard;
	public final RelativeLayout layoutRoot;
	public final ProgressBar progressBar;
	public final LinearLayout layoutContent;
	public final ScrollView scrollView;
	public final TextView textHeader;
	public final LatoBlackTextView textLatoBlack;
	public final TextView textOne;
	public final TextView textTwo;
	public final TextView textThree;
	public final TextView textFour;
	public final TextView textFive;
	public final TextView textSix;
	public final AppointmentWithClinicianTextView appointmentView;
	public final TextView textSeven;
	public final LinearLayout layoutExtra;

	/**
	 * Backing field for the viewModel variable; this class only declares it.
	 */
	protected AppointmentDetails viewModel;
	/**
	 * These flags are boxed Booleans, so each can be null as well as true or false. How null is
	 * treated is up to the subclass that reads them.
	 */
	protected Boolean showDetails;
	protected Boolean showComment;
	protected Boolean showPayment;

	/**
	 * Parameters are stored one to one, in the same order as the fields, so a subclass must pass
	 * its views in exactly this order. Swapping two views of the same type would still compile but
	 * would wire the wrong view.
	 */
	protected PaymentDetailsBinding(Object bindingComponent,
	                                View root,
	                             int localFieldCount,
	                             LinearLayout layoutTop,
	                             LinearLayout layoutBottom,
	                             TextView textTitle,
	                             TextView textSubtitle,
	                             LinearLayout layoutActions,
	                             Button buttonSubmit,
	                             LinearLayout layoutDate,
	                             DateView dateView,
	                             View divider,
	                             AppCompatImageView imagePrimary,
	                             ImageView imageIcon,
	                             AppCompatImageView imageEditOne,
	                             AppCompatImageView imageEditTwo,
	                             AppCompatImageView imageDeleteOne,
	                             AppCompatImageView imageDeleteTwo,
	                             LinearLayout layoutCardDetails,
	                             MaskedPaymentCardView paymentCard,
	                             RelativeLayout layoutRoot,
	                             ProgressBar progressBar,
	                             LinearLayout layoutContent,
	                             ScrollView scrollView,
	                             TextView textHeader,
	                             LatoBlackTextView textLatoBlack,
	                             TextView textOne,
	                             TextView textTwo,
	                             TextView textThree,
	                             TextView textFour,
	                             TextView textFive,
	                             TextView textSix,
	                             AppointmentWithClinicianTextView appointmentView,
	                             TextView textSeven,
	                             LinearLayout layoutExtra) {
		// localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields by
		// it.
		super(bindingComponent, root, localFieldCount);
		this.layoutTop = layoutTop;
		this.layoutBottom = layoutBottom;
		this.textTitle = textTitle;
		this.textSubtitle = textSubtitle;
		this.layoutActions = layoutActions;
		this.buttonSubmit = buttonSubmit;
		this.layoutDate = layoutDate;
		this.dateView = dateView;
		this.divider = divider;
		this.imagePrimary = imagePrimary;
		this.imageIcon = imageIcon;
		this.imageEditOne = imageEditOne;
		this.imageEditTwo = imageEditTwo;
		this.imageDeleteOne = imageDeleteOne;
		this.imageDeleteTwo = imageDeleteTwo;
		this.layoutCardDetails = layoutCardDetails;
		this.paymentCard = paymentCard;
		this.layoutRoot = layoutRoot;
		this.progressBar = progressBar;
		this.layoutContent = layoutContent;
		this.scrollView = scrollView;
		this.textHeader = textHeader;
		this.textLatoBlack = textLatoBlack;
		this.textOne = textOne;
		this.textTwo = textTwo;
		this.textThree = textThree;
		this.textFour = textFour;
		this.textFive = textFive;
		this.textSix = textSix;
		this.appointmentView = appointmentView;
		this.textSeven = textSeven;
		this.layoutExtra = layoutExtra;
	}

	/**
	 * Each setter is abstract, so the subclass decides which dirty bit and which property id go
	 * with each variable.
	 */
	public abstract void setViewModel(AppointmentDetails viewModel);

	/**
	 * A subclass implementation receives the boxed value, which can be null.
	 */
	public abstract void setShowDetails(Boolean showDetails);

	public abstract void setShowComment(Boolean showComment);

	public abstract void setShowPayment(Boolean showPayment);


}
