/*
 * Declares the view references and bound variables of a payment card layout. A subclass passes
 * every view, one included binding and a local field count to the constructor, which stores each
 * of them once in a public final field. The six variables live in protected fields and are set
 * only through abstract setters that a concrete subclass implements. Rebind scheduling and
 * pending-state tracking come from ViewDataBinding, so this class adds storage and a setter
 * contract.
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.appointment.BookingConfirmation;

import com.rennevo.util.ui.MaskedPaymentCardView;
import com.rennevo.validation.widget.ValidatedEditTextView;

/**
 * Extends ViewDataBinding directly, so executeBindings, requestRebind and hasPendingBindings are
 * left to the concrete subclass and the library base.
 */
public abstract class PaymentCardBinding3 extends ViewDataBinding {
  /**
   * Fields are public final so screens can reach the views directly. Each one is assigned once in
   * the constructor and never reassigned.
   */
  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView titleText;

  public final RelativeContainerBinding cardMessageBinding;

  public final TextView bodyText;

  public final TextView subtitleText;

  public final TextView labelText;

  public final TextView hintText;

  public final TextView noteText;

  /**
   * AppCompatCheckBox keeps button tinting available through the AppCompat support methods on
   * older platform versions.
   */
  public final AppCompatCheckBox termsCheckBox;

  public final CardView cardContainer;

  public final View dividerOne;

  public final View dividerTwo;

  public final View dividerThree;

  public final View dividerFour;

  public final ConstraintLayout rootLayout;

  public final View dividerFive;

  public final TextView headingText;

  public final ValidatedEditTextView cardNumberField;

  public final ValidatedEditTextView expiryField;

  public final ValidatedEditTextView cvvField;

  public final ValidatedEditTextView postcodeField;

  public final ValidatedEditTextView nameField;

  public final LinearLayout fieldsLayout;

  public final AppCompatImageView logoImage;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Toggling one of
   * these groups therefore shows or hides a whole set of views at once, and setting a member's
   * visibility directly can be overridden by the group.
   */
  public final Group firstGroup;

  public final Group secondGroup;

  public final Group thirdGroup;

  public final AppCompatImageView iconImage;

  public final ImageView cardImage;

  public final MaskedPaymentCardView cardView;

  public final RelativeLayout overlayLayout;

  public final View overlayTop;

  public final View overlayBottom;

  public final ProgressBar loadingBar;

  public final TextView loadingText;

  public final TextView errorText;

  public final ScrollView scrollContainer;

  public final TextView footerText;

  public final LinearLayout footerLayout;

  public final TextView footerLabel;

  public final TextView footerValue;

  public final LinearLayout actionLayout;

  public final LinearLayout extraLayout;

  public final TextView extraText;

  public final ConstraintLayout bottomLayout;

  public final View bottomDivider;

  public final TextView bottomText;

  public final TextView bottomLabel;

  public final TextView bottomValue;

  public final TextView bottomHint;

  public final TextView amountText;

  public final TextView currencyText;

  public final TextView taxText;

  public final TextView totalText;

  public final TextView discountText;

  public final TextView feeText;

  public final TextView balanceText;

  public final TextView creditText;

  public final TextView debitText;

  public final TextView refundText;

  public final TextView chargeText;

  public final TextView payText;

  public final TextView receiptText;

  public final TextView helpText;

  public final TextView infoText;

  public final View footerDivider;

  protected Boolean primaryFlag;

  protected Boolean secondaryFlag;

  protected Boolean tertiaryFlag;

  protected Boolean quaternaryFlag;

  protected BookingConfirmation paymentModel;

  /**
   * A LiveData variable in a binding is only observed once a LifecycleOwner is set through
   * setLifecycleOwner. Without one, its current value can be read, but later changes are not
   * followed.
   */
  protected LiveData<Boolean> liveFlag;

  /**
   * Parameters are positional. A subclass must pass each view in exactly this order. Many
   * parameters share a type, such as the long run of TextView parameters, so a swap would still
   * compile but attach a field to the wrong view.
   */
  protected PaymentCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, TextView titleText,
      RelativeContainerBinding cardMessageBinding, TextView bodyText, TextView subtitleText,
      TextView labelText, TextView hintText, TextView noteText, AppCompatCheckBox termsCheckBox,
      CardView cardContainer, View dividerOne, View dividerTwo, View dividerThree,
      View dividerFour, ConstraintLayout rootLayout, View dividerFive, TextView headingText,
      ValidatedEditTextView cardNumberField, ValidatedEditTextView expiryField,
      ValidatedEditTextView cvvField, ValidatedEditTextView postcodeField,
      ValidatedEditTextView nameField, LinearLayout fieldsLayout, AppCompatImageView logoImage,
      Group firstGroup, Group secondGroup, Group thirdGroup, AppCompatImageView iconImage,
      ImageView cardImage, MaskedPaymentCardView cardView, RelativeLayout overlayLayout,
      View overlayTop, View overlayBottom, ProgressBar loadingBar, TextView loadingText,
      TextView errorText, ScrollView scrollContainer, TextView footerText, LinearLayout footerLayout,
      TextView footerLabel, TextView footerValue, LinearLayout actionLayout,
      LinearLayout extraLayout, TextView extraText, ConstraintLayout bottomLayout,
      View bottomDivider, TextView bottomText, TextView bottomLabel, TextView bottomValue,
      TextView bottomHint, TextView amountText, TextView currencyText, TextView taxText,
      TextView totalText, TextView discountText, TextView feeText, TextView balanceText,
      TextView creditText, TextView debitText, TextView refundText, TextView chargeText,
      TextView payText, TextView receiptText, TextView helpText, TextView infoText,
      View footerDivider) {
    // _localFieldCount sizes the base class's table of observed local fields, so every local field
    // id a subclass registers must stay below it.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.cardMessageBinding = cardMessageBinding;
    this.bodyText = bodyText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.noteText = noteText;
    this.termsCheckBox = termsCheckBox;
    this.cardContainer = cardContainer;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.rootLayout = rootLayout;
    this.dividerFive = dividerFive;
    this.headingText = headingText;
    this.cardNumberField = cardNumberField;
    this.expiryField = expiryField;
    this.cvvField = cvvField;
    this.postcodeField = postcodeField;
    this.nameField = nameField;
    this.fieldsLayout = fieldsLayout;
    this.logoImage = logoImage;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.iconImage = iconImage;
    this.cardImage = cardImage;
    this.cardView = cardView;
    this.overlayLayout = overlayLayout;
    this.overlayTop = overlayTop;
    this.overlayBottom = overlayBottom;
    this.loadingBar = loadingBar;
    this.loadingText = loadingText;
    this.errorText = errorText;
    this.scrollContainer = scrollContainer;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.footerLabel = footerLabel;
    this.footerValue = footerValue;
    this.actionLayout = actionLayout;
    this.extraLayout = extraLayout;
    this.extraText = extraText;
    this.bottomLayout = bottomLayout;
    this.bottomDivider = bottomDivider;
    this.bottomText = bottomText;
    this.bottomLabel = bottomLabel;
    this.bottomValue = bottomValue;
    this.bottomHint = bottomHint;
    this.amountText = amountText;
    this.currencyText = currencyText;
    this.taxText = taxText;
    this.totalText = totalText;
    this.discountText = discountText;
    this.feeText = feeText;
    this.balanceText = balanceText;
    this.creditText = creditText;
    this.debitText = debitText;
    this.refundText = refundText;
    this.chargeText = chargeText;
    this.payText = payText;
    this.receiptText = receiptText;
    this.helpText = helpText;
    this.infoText = infoText;
    this.footerDivider = footerDivider;
  }

  /**
   * Abstract so each concrete binding decides how a new value is stored and when its views
   * refresh. Callers may pass null to every setter.
   */
  public abstract void setPrimaryFlag(@Nullable Boolean primaryFlag);

  public abstract void setSecondaryFlag(@Nullable Boolean secondaryFlag);

  public abstract void setTertiaryFlag(@Nullable Boolean tertiaryFlag);

  public abstract void setPaymentModel(@Nullable BookingConfirmation paymentModel);

  public abstract void setQuaternaryFlag(@Nullable Boolean quaternaryFlag);

  public abstract void setLiveFlag(@Nullable LiveData<Boolean> liveFlag);
}
