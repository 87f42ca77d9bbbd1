/*
 * Abstract data-binding holder for a layout with a title, message, detail, subtitle and footer
 * text, an icon, a progress bar, an action button inside a button container, a content container
 * and an overlay frame. A concrete subclass passes the inflated views to the constructor, which
 * stores each one in a public final field so callers can reach it directly. The ProfileBase layout
 * variable sits in a protected bindable field for subclasses to use.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.booking3.ProfileBase;

public abstract class ContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout contentContainer;

  /** The same view as contentContainer, under the name its screen uses. */
  public final LinearLayout contentLayout;

  /**
   * Bindable layout variable with no setter declared here, so writing it and requesting a rebind
   * is left to a subclass.
   */
  @Bindable
  protected ProfileBase contentBinding;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final FrameLayout overlayContainer;

  /**
   * The first three arguments go straight to ViewDataBinding, where _localFieldCount is the number
   * of observable fields the subclass tracks.
   */
  protected ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout buttonContainer, LinearLayout contentContainer,
      AppCompatImageView iconImage, ProgressBar progressBar, TextView titleText,
      TextView messageText, TextView detailText, TextView subtitleText, TextView footerText,
      FrameLayout overlayContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.buttonContainer = buttonContainer;
    this.contentContainer = contentContainer;
    // contentLayout has no @NonNull annotation, but it is non-null whenever contentContainer is,
    // because both get the same argument.
    this.contentLayout = contentContainer;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.messageText = messageText;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.overlayContainer = overlayContainer;
  }
}
