/*
 * Declares a binding base for a web-content layout that only holds typed references to six views:
 * an icon, a web view, a spacer, a progress bar, a container and a message text. A concrete
 * binding passes them, already found in the inflated layout, through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import android.widget.Space;

public abstract class WebContentBinding2 extends ViewDataBinding {
  public final AppCompatImageView iconView;
  public final WebView webView;
  public final Space spacer;
  public final ProgressBar progressBar;
  public final LinearLayout container;
  public final TextView messageView;
  protected WebContentBinding2(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView iconView, WebView webView, Space spacer, ProgressBar progressBar,
      LinearLayout container, TextView messageView) {
    // localFieldCount goes straight to ViewDataBinding as the number of observable fields a
    // subclass tracks.
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.webView = webView;
    this.spacer = spacer;
    this.progressBar = progressBar;
    this.container = container;
    this.messageView = messageView;
  }
}
