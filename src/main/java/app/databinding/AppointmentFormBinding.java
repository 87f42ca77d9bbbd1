/*
 * Holds final references to the views of an appointment form, including a validated input field,
 * for a concrete binding subclass to supply through the constructor. ViewDataBinding is set up
 * with the component, root and local field count before the fields are assigned. No variables or
 * setters are declared, so callers work with the form only through these view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class AppointmentFormBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ValidatedEditTextView inputField;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView detailLabel;

  /**
   * contentLayout and footerLayout share a type, as do the three labels. Swapped arguments at a
   * call site would still compile and attach each field to the other view.
   */
  protected AppointmentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Button actionButton, LinearLayout container, AppCompatImageView icon,
      ValidatedEditTextView inputField, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, TextView titleLabel, TextView subtitleLabel,
      TextView detailLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.actionButton = actionButton;
    this.container = container;
    this.icon = icon;
    this.inputField = inputField;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.detailLabel = detailLabel;
  }
}
