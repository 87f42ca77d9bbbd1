/*
 * Gives typed access to the views of a payment card form and holds four layout variables: a
 * PaymentModel named appointment and three Boolean flags for loading, save and payment. Subclasses
 * pass every view once through the protected constructor, which stores each in a final field, and
 * implement the four abstract setters that change the variables. The variables are protected and
 * boxed, so they stay null until a setter runs.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.rennevo.appointments.model.PaymentModel;
import com.rennevo.util.ui.MaskedPaymentCardView;
import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class PaymentCardBinding5 extends ViewDataBinding {
  public final Button submitButton;

  public final AppCompatImageView closeImage;

  public final CardView paymentCard;

  public final View dividerView;

  public final ValidatedEditTextView cardNumberInput;

  public final AppCompatImageView cardTypeImage;

  public final AppCompatImageView securityCodeImage;

  public final MaskedPaymentCardView maskedCardView;

  public final RelativeLayout containerLayout;

  public final ProgressBar progressBar;

  public final CardMessageBinding2 validationMessage;

  public final ScrollView formScrollView;

  public final View bottomDivider;

  public final TextView headingText;

  public final TextView amountText;

  public final TextView dateText;

  public final TextView timeText;

  public final TextView doctorNameText;

  public final TextView locationText;

  public final TextView cardHolderText;

  public final TextView expiryText;

  public final TextView totalText;

  public final TextView feeText;

  public final TextView noteText;

  public final TextView hintText;

  public final View topDivider;

  /**
   * Read by the subclass when it rebinds; Java leaves it null until setAppointment is called.
   */
  protected PaymentModel appointment;

  /**
   * Boxed, so null is a state distinct from false; what null means for the views is up to the
   * subclass.
   */
  protected Boolean loading;

  protected Boolean saveEnabled;

  protected Boolean paymentEnabled;

  /**
   * Stores 26 fields one for one; many parameters share a type (fourteen are TextView), so
   * swapping two arguments compiles but binds the wrong views.
   */
  protected PaymentCardBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, AppCompatImageView closeImage, CardView paymentCard, View dividerView,
      ValidatedEditTextView cardNumberInput, AppCompatImageView cardTypeImage,
      AppCompatImageView securityCodeImage, MaskedPaymentCardView maskedCardView,
      RelativeLayout containerLayout, ProgressBar progressBar, CardMessageBinding2 validationMessage,
      ScrollView formScrollView, View bottomDivider, TextView headingText, TextView amountText,
      TextView dateText, TextView timeText, TextView doctorNameText, TextView locationText,
      TextView cardHolderText, TextView expiryText, TextView totalText, TextView feeText,
      TextView noteText, TextView hintText, View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.closeImage = closeImage;
    this.paymentCard = paymentCard;
    this.dividerView = dividerView;
    this.cardNumberInput = cardNumberInput;
    this.cardTypeImage = cardTypeImage;
    this.securityCodeImage = securityCodeImage;
    this.maskedCardView = maskedCardView;
    this.containerLayout = containerLayout;
    this.progressBar = progressBar;
    this.validationMessage = validationMessage;
    this.formScrollView = formScrollView;
    this.bottomDivider = bottomDivider;
    this.headingText = headingText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.doctorNameText = doctorNameText;
    this.locationText = locationText;
    this.cardHolderText = cardHolderText;
    this.expiryText = expiryText;
    this.totalText = totalText;
    this.feeText = feeText;
    this.noteText = noteText;
    this.hintText = hintText;
    this.topDivider = topDivider;
  }

  /**
   * Only declared here; the subclass decides how each value is stored and which views it
   * refreshes.
   */
  public abstract void setAppointment(PaymentModel appointment);

  public abstract void setLoading(Boolean loading);

  public abstract void setSaveEnabled(Boolean saveEnabled);

  public abstract void setPaymentEnabled(Boolean paymentEnabled);
}
