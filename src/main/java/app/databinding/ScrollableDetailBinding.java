/*
 * Abstract binding for a scrollable detail screen that holds ten views: a header view and a footer
 * divider, an icon, an action button, left and right containers, a title and a subtitle, a
 * progress bar and a NestedScrollView. It declares no variables. The constructor passes the
 * component, root and field count to ViewDataBinding and then stores each reference in parameter
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollableDetailBinding extends ViewDataBinding {
  public final View headerView;

  public final AppCompatImageView iconView;

  public final Button actionButton;

  public final LinearLayout leftContainer;

  public final LinearLayout rightContainer;

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final NestedScrollView scrollView;

  public final TextView subtitleText;

  public final View footerDivider;

  protected ScrollableDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, AppCompatImageView iconView, Button actionButton, LinearLayout leftContainer,
      LinearLayout rightContainer, TextView titleText, ProgressBar progressBar,
      NestedScrollView scrollView, TextView subtitleText, View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.footerDivider = footerDivider;
  }
}
