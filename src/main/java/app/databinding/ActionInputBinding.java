/*
 * Abstract binding base that exposes the views of one layout as public final fields: an input
 * field, an icon and three linear layouts, for a concrete subclass to supply.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionInputBinding extends ViewDataBinding {
  public final EditText inputText;

  public final AppCompatImageView iconView;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final LinearLayout thirdLayout;

  protected ActionInputBinding(Object bindingComponent, View root, int localFieldCount,
      EditText inputText, AppCompatImageView iconView, LinearLayout firstLayout,
      LinearLayout secondLayout, LinearLayout thirdLayout) {
    // The parent keeps the binding component, root and observed-field count; the five views are
    // then stored exactly as passed, with no null checks.
    super(bindingComponent, root, localFieldCount);
    this.inputText = inputText;
    this.iconView = iconView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
  }
}
