/*
 * Abstract holder for a form's views: two validated text fields, a spinner, a submit button, and
 * supporting text and layout views, all stored as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class FormBinding2 extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ValidatedEditTextView firstField;

  @NonNull
  public final ValidatedEditTextView secondField;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final CardView formCard;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * Parameters start with submitButton and otherwise differ from the field order, so subclasses
   * must follow this signature when passing views.
   */
  protected FormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ValidatedEditTextView firstField, ValidatedEditTextView secondField,
      CardView formCard, Spinner typeSpinner, TextView errorText, TextView helperText,
      LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.firstField = firstField;
    this.secondField = secondField;
    this.formCard = formCard;
    this.typeSpinner = typeSpinner;
    this.errorText = errorText;
    this.helperText = helperText;
    this.containerLayout = containerLayout;
  }
}
