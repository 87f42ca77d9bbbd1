/*
 * Abstract data binding holding a toolbar's back button; the constructor initializes
 * ViewDataBinding with the component, root and observed field count before storing the button.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {
  public final AppCompatImageButton backButton;

  protected ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
  }
}
