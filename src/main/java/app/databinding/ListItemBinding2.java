/*
 * Holds a list item's container, title and subtitle views and a protected ClinicProfile field for
 * subclasses to bind. The constructor forwards the binding component, root and local field count
 * to ViewDataBinding, then stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.booking3.ClinicProfile;

public abstract class ListItemBinding2 extends ViewDataBinding {
  // views
  @NonNull
  public final LinearLayout mContainer;
  @NonNull
  public final TextView mTitle;
  @NonNull
  public final TextView mSubtitle;
  // variables
  protected ClinicProfile mViewModel;

  protected ListItemBinding2(Object bindingComponent, View root_,
      int localFieldCount, LinearLayout mContainer, TextView mTitle,
      TextView mSubtitle) {
    super(bindingComponent, root_, localFieldCount);
    this.mContainer = mContainer;
    this.mTitle = mTitle;
    this.mSubtitle = mSubtitle;
  }
}
