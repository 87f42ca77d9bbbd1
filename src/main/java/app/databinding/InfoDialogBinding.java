/*
 * Declares the views and two data variables of an info dialog layout: a service-description model
 * and a title string. Subclasses implement the abstract setters, and the getters return whatever
 * those fields hold.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.appointment.RenriZaServiceDescriptionModel;
public abstract class InfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Protected so subclass setters can store it; it is read back through getViewModel.
   */
  protected RenriZaServiceDescriptionModel viewModel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView bodyText;

  protected String title;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Five of the eight views are TextView or View, so an argument swapped among them compiles but
   * wires the wrong view.
   */
  protected InfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, Button actionButton, AppCompatImageView closeIcon,
      LinearLayout footerLayout, TextView titleText, TextView subtitleText, View divider,
      TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.closeIcon = closeIcon;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.bodyText = bodyText;
  }

  public abstract void setViewModel(@Nullable RenriZaServiceDescriptionModel viewModel);

  public abstract void setTitle(@Nullable String title);

  /**
   * Returns the current field value, null until something assigns it.
   */
  @Nullable
  public RenriZaServiceDescriptionModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public String getTitle() {
    return title;
  }
}
