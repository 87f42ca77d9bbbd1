/*
 * Abstract binding holder for a form with four ValidatedEditTextView inputs, a submit button, a
 * divider, a progress bar, a title and an error text. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores each view in a public final
 * field for the screen to read and validate.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class ValidatedFormBinding4 extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ValidatedEditTextView firstInput;

  @NonNull
  public final ValidatedEditTextView secondInput;

  @NonNull
  public final ValidatedEditTextView thirdInput;

  @NonNull
  public final ValidatedEditTextView fourthInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView errorText;

  /**
   * Subclasses must pass the views in this parameter order. firstInput to fourthInput share one
   * type, so swapping two of them still compiles but binds each field to the wrong input.
   */
  protected ValidatedFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, View divider, ValidatedEditTextView firstInput,
      ValidatedEditTextView secondInput, ValidatedEditTextView thirdInput,
      ValidatedEditTextView fourthInput, ProgressBar progressBar, TextView titleText,
      TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.divider = divider;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.errorText = errorText;
  }
}
