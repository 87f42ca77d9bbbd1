/*
 * Exposes six views of a form as final fields (an action button, two divider views, a title and
 * subtitle text and a ValidatedEditTextView input); a subclass passes them once through the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class FormBinding4 extends ViewDataBinding {
  public final Button actionButton;

  public final View firstDivider;

  public final View secondDivider;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ValidatedEditTextView inputField;

  /**
   * Both dividers are plain Views and both texts TextViews, so swapped arguments compile but bind
   * the wrong fields.
   */
  protected FormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, View firstDivider, View secondDivider, TextView titleText,
      TextView subtitleText, ValidatedEditTextView inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputField = inputField;
  }
}
