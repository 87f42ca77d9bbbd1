/*
 * Holds final references to a submit button, a validated input field, a clear icon and two labels
 * for a concrete binding subclass to supply, passing the component, root and local field count to
 * ViewDataBinding first. No variables or setters are declared, so the view references are all it
 * offers callers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class ValidatedInputBinding2 extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ValidatedEditTextView inputField;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final TextView hintLabel;

  /**
   * errorLabel and hintLabel are adjacent TextView parameters, so a caller that swaps them still
   * compiles and attaches each field to the other view.
   */
  protected ValidatedInputBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ValidatedEditTextView inputField, AppCompatImageView clearIcon,
      TextView errorLabel, TextView hintLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.clearIcon = clearIcon;
    this.errorLabel = errorLabel;
    this.hintLabel = hintLabel;
  }
}
