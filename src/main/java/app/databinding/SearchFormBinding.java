/*
 * Abstract binding for a search form with an input field and its layout, a submit button, a
 * progress bar, a results list, header and footer texts, and two dividers, all fixed at
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchFormBinding extends ViewDataBinding {
  public final Button submitButton;

  public final TextInputEditText inputField;

  public final View topDivider;

  public final TextInputLayout inputLayout;

  public final LinearLayout container;

  public final ProgressBar progressBar;

  public final RecyclerView resultsList;

  public final View bottomDivider;

  public final TextView headerText;

  public final TextView footerText;

  /**
   * Protected so the subclass that implements setEnabled can keep the value here. It starts as
   * null.
   */
  protected Boolean mEnabled;

  /**
   * Each argument is stored unchanged, so a subclass must pass the views in exactly this parameter
   * order, which puts the button and input before the dividers and containers.
   */
  protected SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, TextInputEditText inputField, View topDivider,
      TextInputLayout inputLayout, LinearLayout container, ProgressBar progressBar,
      RecyclerView resultsList, View bottomDivider, TextView headerText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.topDivider = topDivider;
    this.inputLayout = inputLayout;
    this.container = container;
    this.progressBar = progressBar;
    this.resultsList = resultsList;
    this.bottomDivider = bottomDivider;
    this.headerText = headerText;
    this.footerText = footerText;
  }

  public abstract void setEnabled(Boolean enabled);
}
