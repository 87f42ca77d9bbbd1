/*
 * Holds the icon and text views of an icon-and-text item, plus a protected LabelModel field for
 * subclasses. No setter is declared here, and the constructor only forwards the component, root
 * and field count before storing the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.labels.LabelModel;

public abstract class IconTextItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final AppCompatImageView mIcon;
  @NonNull
  public final TextView mText;
  // variables
  protected LabelModel mViewModel;

  protected IconTextItemBinding(Object bindingComponent, View root_,
      int localFieldCount, AppCompatImageView mIcon, TextView mText) {
    super(bindingComponent, root_, localFieldCount);
    this.mIcon = mIcon;
    this.mText = mText;
  }
}
