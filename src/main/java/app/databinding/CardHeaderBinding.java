/*
 * Abstract holder that exposes a card header's views as public final fields. Subclasses locate the
 * views and pass them to the constructor, which stores them after the base binding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CardHeaderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View dividerView;

  /**
   * Arguments arrive with dividerView first, unlike the field order, so a subclass must pass its
   * views in this parameter order.
   */
  protected CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, Button actionButton, AppCompatImageView closeIcon,
      ConstraintLayout contentLayout, TextView titleText, TextView subtitleText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.actionButton = actionButton;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
