/*
 * Exposes fourteen parts of a services panel layout as public final fields and declares one
 * Boolean variable, enabled, whose setter is abstract. No getter and no inflate method are
 * provided, so callers read state through the fields and obtain instances from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ServicesPanelBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final Button cancelButton;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final ImageView closeIcon;

  public final LinearLayout contentLayout;

  public final AppModule header;

  public final ConstraintLayout rootLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout actionLayout;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView messageText;

  /**
   * Boxed, so it reads null until something assigns it; code that unboxes it must handle that
   * case.
   */
  protected Boolean mEnabled;

  /**
   * Each parameter is stored unchanged; several share a type, so swapping two in a call still
   * compiles but wires the wrong view.
   */
  protected ServicesPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, Button cancelButton, ImageView leftIcon, ImageView rightIcon,
      ImageView closeIcon, LinearLayout contentLayout, AppModule header,
      ConstraintLayout rootLayout, LinearLayout footerLayout, LinearLayout actionLayout,
      ProgressBar progressBar, TextView titleText, TextView subtitleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.header = header;
    this.rootLayout = rootLayout;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
  }

  public abstract void setEnabled(Boolean enabled);
}
