/*
 * Abstract data-binding base that exposes a button, an icon image and a label text view as public
 * final fields, each assigned once by the constructor from views a concrete subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconButtonBinding extends ViewDataBinding {
  public final Button actionButton;

  public final AppCompatImageView iconImage;

  public final TextView labelText;

  protected IconButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, AppCompatImageView iconImage, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}
