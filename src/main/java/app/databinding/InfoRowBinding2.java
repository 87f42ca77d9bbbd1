/*
 * Abstract binding base for a row with title, subtitle and value text views in a relative layout,
 * bound to a RegistrationDetails through setItem, which subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.messages3.RegistrationDetails;

public abstract class InfoRowBinding2 extends ViewDataBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView valueView;

  public final RelativeLayout rootLayout;

  protected InfoRowBinding2(Object bindingComponent, View root, int localFieldCount,
      TextView titleView, TextView subtitleView, TextView valueView, RelativeLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.rootLayout = rootLayout;
  }

  /**
   * Holds the bound details for subclasses to read when binding; as a field it starts null.
   */
  protected RegistrationDetails item;

  public abstract void setItem(RegistrationDetails item);
}
