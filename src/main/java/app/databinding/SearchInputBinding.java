/*
 * Abstract data binding for a search field. It holds an autocomplete input, a clear control, a
 * loading bar, a suggestion container, helper text and an underline, plus one bindable error flag.
 * The constructor initializes ViewDataBinding and stores the views; a concrete subclass supplies
 * them and implements setError.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {
  public final AppCompatAutoCompleteTextView inputField;

  public final LinearLayout clearContainer;

  public final AppCompatImageView clearIcon;

  public final ProgressBar loadingBar;

  /**
   * Boxed, so it can be null when unset. Nothing in this class assigns it; it is protected for a
   * subclass's setter and binding pass.
   */
  protected Boolean error;

  public final LinearLayout suggestionContainer;

  public final TextView helperText;

  public final View underline;

  protected SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatAutoCompleteTextView inputField, LinearLayout clearContainer,
      AppCompatImageView clearIcon, ProgressBar loadingBar, LinearLayout suggestionContainer,
      TextView helperText, View underline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.clearContainer = clearContainer;
    this.clearIcon = clearIcon;
    this.loadingBar = loadingBar;
    this.suggestionContainer = suggestionContainer;
    this.helperText = helperText;
    this.underline = underline;
  }

  public abstract void setError(Boolean error);
}
