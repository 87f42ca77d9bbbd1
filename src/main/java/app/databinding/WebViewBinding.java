/*
 * Holds final references to a web view, a card, an image, a progress bar, a container and a label
 * for a concrete binding subclass to supply through the constructor. ViewDataBinding is set up
 * with the component, root and local field count before the fields are assigned, and no variables
 * or setters are declared here.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, CardView card, ImageView imageView, ProgressBar progressBar,
      LinearLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.card = card;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.container = container;
    this.label = label;
  }
}
