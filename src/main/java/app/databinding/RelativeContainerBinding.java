/*
 * Abstract binding that exposes one RelativeLayout and leaves setVisible to a subclass. mVisible
 * stays null until a value is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeContainerBinding extends ViewDataBinding {
  public final RelativeLayout container;

  protected Boolean mVisible;

  protected RelativeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setVisible(Boolean visible);
}
