/*
 * Abstract binding for a row made of a container, an icon and a title, plus an IntPair item
 * variable kept in a protected field. The constructor only stores the views a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.model3.IntPair;

public abstract class ImageTextBinding2 extends ViewDataBinding {
  public final LinearLayout container;

  public final AppCompatImageView iconView;

  public final TextView titleText;

  protected IntPair item;

  protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatImageView iconView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  /**
   * Left to a concrete subclass to implement; this class never reads the item.
   */
  public abstract void setItem(IntPair item);
}
