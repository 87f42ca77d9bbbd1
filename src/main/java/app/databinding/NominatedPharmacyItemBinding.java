/*
 * Declares the views of a pharmacy item layout, with a custom pharmacy view, two ConstraintLayouts
 * and several text fields. It also declares one data variable, a booking message, that subclasses
 * set through setViewModel. Views come in through the constructor and are stored once in final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.booking.messages.BookingMessage;

import com.rennevo.base.view.NominatedPharmacyView;

public abstract class NominatedPharmacyItemBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView openingText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Protected with no getter, so only subclasses read it.
   */
  protected BookingMessage viewModel;

  @NonNull
  public final CardView pharmacyCard;

  /**
   * Both this and contentLayout are ConstraintLayout, so passing them in each other's place
   * compiles without error.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final NominatedPharmacyView nominatedPharmacy;

  @NonNull
  public final ImageView pharmacyLogo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView phoneText;

  /**
   * Six of the thirteen view arguments are TextView; the order here, not the field order above, is
   * the one subclasses must follow.
   */
  protected NominatedPharmacyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, TextView openingText, TextView distanceText,
      ConstraintLayout emptyLayout, CardView pharmacyCard, ProgressBar loadingIndicator,
      NominatedPharmacyView nominatedPharmacy, ConstraintLayout contentLayout,
      ImageView pharmacyLogo, TextView subtitleText, TextView addressText, TextView titleText,
      TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.openingText = openingText;
    this.distanceText = distanceText;
    this.emptyLayout = emptyLayout;
    this.pharmacyCard = pharmacyCard;
    this.loadingIndicator = loadingIndicator;
    this.nominatedPharmacy = nominatedPharmacy;
    this.contentLayout = contentLayout;
    this.pharmacyLogo = pharmacyLogo;
    this.subtitleText = subtitleText;
    this.addressText = addressText;
    this.titleText = titleText;
    this.phoneText = phoneText;
  }

  /**
   * Subclasses implement this to store the model and schedule the view update.
   */
  public abstract void setViewModel(@Nullable BookingMessage viewModel);
}
