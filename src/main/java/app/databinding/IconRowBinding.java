/*
 * Declares the views of an icon row (title, container, subtitle and icon) and a nullable expanded
 * flag that concrete subclasses set through the abstract setExpanded. The constructor passes the
 * component, root and local field count to ViewDataBinding and stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView mTitle;
  @NonNull
  public final LinearLayout mContainer;
  @NonNull
  public final TextView mSubtitle;
  @NonNull
  public final AppCompatImageView mIcon;
  // variables
  protected Boolean mExpanded;

  protected IconRowBinding(Object bindingComponent, View root_,
      int localFieldCount, TextView mTitle, LinearLayout mContainer,
      TextView mSubtitle, AppCompatImageView mIcon) {
    super(bindingComponent, root_, localFieldCount);
    this.mTitle = mTitle;
    this.mContainer = mContainer;
    this.mSubtitle = mSubtitle;
    this.mIcon = mIcon;
  }

  /**
   * Takes a Boolean rather than a boolean, so null is a possible third value.
   */
  public abstract void setExpanded(@Nullable Boolean expanded);
}
