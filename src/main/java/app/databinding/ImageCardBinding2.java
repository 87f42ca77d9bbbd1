/*
 * Abstract binding that holds an image, a card and a title text for a card layout. It extends
 * UserEntityView rather than ViewDataBinding directly, passes the binding component, root and
 * field count up unchanged, and stores the three references a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding2 extends UserEntityView {
  public final AppCompatImageView imageView;

  public final CardView cardView;

  public final TextView titleText;

  protected ImageCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, CardView cardView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.cardView = cardView;
    this.titleText = titleText;
  }
}
