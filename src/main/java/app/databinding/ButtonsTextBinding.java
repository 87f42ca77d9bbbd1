/*
 * Abstract binding that holds four views of a layout (a primary button plus title, body and footer
 * text views) as public final fields filled through the constructor. It declares no variables and
 * no binding logic, and it passes _localFieldCount straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsTextBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  protected ButtonsTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, TextView titleText, TextView bodyText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }
}
