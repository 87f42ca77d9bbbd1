/*
 * Abstract binding for a dialog layout that exposes two buttons, close and expand icons, a content
 * area and three text views as public final fields, each set once in the constructor. The static
 * inflate methods are the entry point: they inflate R.layout.view_custom_dialog through
 * ViewDataBinding.inflateInternal with no parent and no attaching. The caller therefore places the
 * returned root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class CustomDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView expandIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView footerText;

  protected CustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, ConstraintLayout container,
      AppCompatImageView closeIcon, AppCompatImageView expandIcon, RelativeLayout contentLayout,
      TextView titleText, TextView messageText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.closeIcon = closeIcon;
    this.expandIcon = expandIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, passing the default component taken from
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false means no parent layout params are applied, and the
    // root is not added to any hierarchy until the caller adds it.
    return ViewDataBinding.<CustomDialogBinding>inflateInternal(inflater, R.layout.view_custom_dialog, null, false, component);
  }
}
