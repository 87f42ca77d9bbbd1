/*
 * Abstract data binding for an image viewer layout that declares no bindable variables. It only
 * keeps final references to ten views: a photo, a close button, two side panels, text views, a
 * loading bar and a nested scroll container. The constructor hands the component, root and
 * observed field count to ViewDataBinding before storing the views, so a concrete subclass only
 * has to supply them in parameter order.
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

public abstract class ImageGalleryBinding extends ViewDataBinding {
  public final View topView;

  public final AppCompatImageView photoImage;

  public final Button closeButton;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final TextView titleText;

  public final ProgressBar loadingBar;

  public final NestedScrollView scrollContainer;

  public final TextView captionText;

  public final View bottomView;

  protected ImageGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topView, AppCompatImageView photoImage, Button closeButton, LinearLayout leftPanel,
      LinearLayout rightPanel, TextView titleText, ProgressBar loadingBar,
      NestedScrollView scrollContainer, TextView captionText, View bottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = topView;
    this.photoImage = photoImage;
    this.closeButton = closeButton;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleText = titleText;
    this.loadingBar = loadingBar;
    this.scrollContainer = scrollContainer;
    this.captionText = captionText;
    this.bottomView = bottomView;
  }
}
