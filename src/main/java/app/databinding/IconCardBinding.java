/*
 * Abstract data-binding base for a card with an icon, a ConstraintLayout container, and title and
 * body text views. The constructor forwards the component, root and local field count to
 * ViewDataBinding, then stores each view reference in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconCardBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final ConstraintLayout cardLayout;

  public final TextView titleText;

  public final TextView bodyText;

  protected IconCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, ConstraintLayout cardLayout, TextView titleText,
      TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.cardLayout = cardLayout;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }
}
