/*
 * Declares a reminder medication item's icon, card and label views and a nullable selected flag
 * set through setSelected, and offers static inflate helpers for the item_meds_reminder_medication
 * layout. The three-argument inflate fetches DataBindingUtil's default component and delegates.
 * The four-argument form passes the given component to inflateInternal and casts the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class MedicationReminderBinding2 extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView mIcon;
  @NonNull
  public final CardView mCard;
  @NonNull
  public final TextView mLabel;
  // variables
  protected Boolean mSelected;

  protected MedicationReminderBinding2(Object bindingComponent, View root_,
      int localFieldCount, ImageView mIcon, CardView mCard, TextView mLabel) {
    super(bindingComponent, root_, localFieldCount);
    this.mIcon = mIcon;
    this.mCard = mCard;
    this.mLabel = mLabel;
  }

  @NonNull
  public static MedicationReminderBinding2 inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicationReminderBinding2 inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast succeeds only when the binding created for this layout is of this class or a
    // subclass; otherwise it throws ClassCastException.
    return (MedicationReminderBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.item_meds_reminder_medication, root, attachToRoot, bindingComponent);
  }

  /**
   * Accepts null as well as true and false.
   */
  public abstract void setSelected(@Nullable Boolean selected);
}
