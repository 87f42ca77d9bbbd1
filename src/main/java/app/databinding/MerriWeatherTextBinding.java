/*
 * Abstract binding for a layout with a title, an action button, a subtitle and a custom-font text
 * view, plus an int count variable. It only stores the views a subclass passes in. setCount() is
 * abstract, so the subclass decides how count reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.MerriWeatherFontTextView;

public abstract class MerriWeatherTextBinding extends ViewDataBinding {
  public final TextView titleText;

  public final Button actionButton;

  public final TextView subtitleText;

  public final MerriWeatherFontTextView merriWeatherText;

  protected int count;

  protected MerriWeatherTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button actionButton, TextView subtitleText,
      MerriWeatherFontTextView merriWeatherText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.merriWeatherText = merriWeatherText;
  }

  /**
   * Takes a primitive int, so unlike the boxed variables elsewhere there is no null case.
   */
  public abstract void setCount(int count);
}
