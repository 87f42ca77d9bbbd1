/*
 * Holds the views of a layout with a toolbar, a title and two frame containers. It declares no
 * variables, so subclasses only pass views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Subclasses must pass the views in this parameter order, which differs from the field order
   * above; the two FrameLayout parameters share a type, so swapping them still compiles.
   */
  protected FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, View divider, Toolbar toolbar, TextView titleText,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.fragmentContainer = fragmentContainer;
  }
}
