/*
 * Declares a time slot holder's container and time text view and a nullable selected flag, plus
 * static inflate helpers for the item_time_holder layout. The three-argument inflate fetches
 * DataBindingUtil's default component and delegates to the four-argument form. That form inflates
 * through inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class TimeHolderBinding extends ViewDataBinding {
  // views
  @NonNull
  public final LinearLayout mContainer;
  @NonNull
  public final TextView mTime;
  // variables
  protected Boolean mSelected;

  protected TimeHolderBinding(Object bindingComponent, View root_,
      int localFieldCount, LinearLayout mContainer, TextView mTime) {
    super(bindingComponent, root_, localFieldCount);
    this.mContainer = mContainer;
    this.mTime = mTime;
  }

  @NonNull
  public static TimeHolderBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeHolderBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if the binding created for item_time_holder is this class or a subclass;
    // otherwise it throws ClassCastException.
    return (TimeHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_time_holder, root, attachToRoot, bindingComponent);
  }

  /**
   * Accepts null as well as true and false.
   */
  public abstract void setSelected(@Nullable Boolean selected);
}
