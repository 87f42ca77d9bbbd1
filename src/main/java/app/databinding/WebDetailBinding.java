/*
 * Abstract binding for a detail screen with a WebView inside a NestedScrollView, plus top and
 * bottom dividers, an action button, an icon, content and footer containers, a progress bar and a
 * title. It declares no variables. The constructor passes the component, root and field count to
 * ViewDataBinding and stores each of the ten views a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class WebDetailBinding extends ViewDataBinding {
  public final View topDivider;

  public final Button actionButton;

  public final LinearLayout contentContainer;

  public final AppCompatImageView iconView;

  public final LinearLayout footerContainer;

  public final ProgressBar progressBar;

  public final WebView webView;

  public final NestedScrollView scrollView;

  public final TextView titleText;

  public final View bottomDivider;

  protected WebDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, Button actionButton, LinearLayout contentContainer,
      AppCompatImageView iconView, LinearLayout footerContainer, ProgressBar progressBar,
      WebView webView, NestedScrollView scrollView, TextView titleText, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.actionButton = actionButton;
    this.contentContainer = contentContainer;
    this.iconView = iconView;
    this.footerContainer = footerContainer;
    this.progressBar = progressBar;
    this.webView = webView;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
  }
}
