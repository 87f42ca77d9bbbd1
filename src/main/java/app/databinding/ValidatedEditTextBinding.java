/*
 * Abstract binding for a form screen that holds a button, a ValidatedEditTextView, a progress bar
 * and title and subtitle texts. It declares no variables. The constructor passes the component,
 * root and field count to ViewDataBinding and stores the five references in the order a subclass
 * passes them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class ValidatedEditTextBinding extends ViewDataBinding {
  public final Button button;

  public final ValidatedEditTextView validatedEditText;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final TextView subtitleText;

  protected ValidatedEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ValidatedEditTextView validatedEditText, ProgressBar progressBar,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.validatedEditText = validatedEditText;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
