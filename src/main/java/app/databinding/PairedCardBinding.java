/*
 * Abstract binding for a card with title and subtitle text that carries two variables, a Vaccine
 * section model and a VaccinationRecord item model. The concrete subclass implements both setters
 * and can store the values in the protected fields. Each getter returns its field as stored, or
 * null if it was never set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.booking3.VaccinationRecord;

public abstract class PairedCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView subtitleText;

  @Nullable
  protected app.booking3.Vaccine mSectionModel;

  @Nullable
  protected VaccinationRecord mItemModel;

  protected PairedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CardView card, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.card = card;
    this.subtitleText = subtitleText;
  }

  public abstract void setSectionModel(@Nullable app.booking3.Vaccine sectionModel);

  @Nullable
  public app.booking3.Vaccine getSectionModel() {
    return mSectionModel;
  }

  public abstract void setItemModel(@Nullable VaccinationRecord itemModel);

  @Nullable
  public VaccinationRecord getItemModel() {
    return mItemModel;
  }
}
