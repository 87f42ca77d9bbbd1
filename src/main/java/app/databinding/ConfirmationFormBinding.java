/*
 * Holds final references to a confirmation form's button, progress bar, two labels and validated
 * input field for a concrete binding subclass to supply. No variables or setters are declared, so
 * state is changed through these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class ConfirmationFormBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final ValidatedEditTextView inputField;

  /**
   * titleLabel and messageLabel share a type, so swapping them at a call site still compiles and
   * attaches each field to the other view.
   */
  protected ConfirmationFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ProgressBar progressBar, TextView titleLabel, TextView messageLabel,
      ValidatedEditTextView inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.progressBar = progressBar;
    this.titleLabel = titleLabel;
    this.messageLabel = messageLabel;
    this.inputField = inputField;
  }
}
