/*
 * Declares a single LinearLayout container and a protected CardItem field that concrete subclasses
 * set through the abstract setItem, which accepts null. The constructor stores only the container
 * after forwarding the component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model3.CardItem;

public abstract class SingleLayoutBinding2 extends ViewDataBinding {
  // views
  @NonNull
  public final LinearLayout mContainer;
  // variables
  protected CardItem mItem;

  protected SingleLayoutBinding2(Object bindingComponent, View root_,
      int localFieldCount, LinearLayout mContainer) {
    super(bindingComponent, root_, localFieldCount);
    this.mContainer = mContainer;
  }

  public abstract void setItem(@Nullable CardItem item);
}
