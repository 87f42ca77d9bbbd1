/*
 * Exposes a card, an image and three text views as final fields, set once by a subclass through
 * the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class InfoCardBinding extends ViewDataBinding {
  public final CardView card;

  public final TextView actionText;

  public final AppCompatImageView image;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Parameter order (image, card, title, subtitle, action) differs from field order, so subclasses
   * must follow the parameter list.
   */
  protected InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, CardView card, TextView titleText, TextView subtitleText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }
}
