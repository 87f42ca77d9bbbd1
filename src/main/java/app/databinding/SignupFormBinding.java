/*
 * Abstract binding base exposing two buttons, a marketing checkbox, three text views and a divider
 * as public final fields, set once by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class SignupFormBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final AppCompatCheckBox marketingCheckBox;

  public final TextView passwordView;

  public final TextView repeatEmailView;

  public final TextView repeatPasswordView;

  public final Button saveButton;

  public final View dividerView;

  /**
   * Parameter order differs from field order, with saveButton second after cancelButton. Both are
   * Buttons, so a subclass that passes them swapped still compiles.
   */
  protected SignupFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button saveButton, AppCompatCheckBox marketingCheckBox,
      TextView passwordView, TextView repeatEmailView, TextView repeatPasswordView,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.marketingCheckBox = marketingCheckBox;
    this.passwordView = passwordView;
    this.repeatEmailView = repeatEmailView;
    this.repeatPasswordView = repeatPasswordView;
    this.dividerView = dividerView;
  }
}
