package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class ArchivedMedicationItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final View topDivider;

  public final View bottomDivider;

  public final TextView detailsText;

  public final TextView dateText;

  public final TextView statusText;

  protected ArchivedMedicationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, View topDivider, View bottomDivider,
      TextView detailsText, TextView dateText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.detailsText = detailsText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  /**
   * Passes the component returned by DataBindingUtil.getDefaultComponent() and otherwise behaves like the four-argument
   * overload.
   */
  public static ArchivedMedicationItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of inflateInternal is cast to this type, so a binding of another type for this layout throws
   * ClassCastException here.
   */
  @Deprecated
  public static ArchivedMedicationItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ArchivedMedicationItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_archived_medication_order, root, attachToRoot, component);
  }
}
