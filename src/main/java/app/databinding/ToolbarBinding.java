/*
 * Abstract binding holder for a toolbar, a content frame, an overlay frame and a progress bar,
 * each stored by the constructor in a public final field after the first three arguments go to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order (contentFrame, progressBar, toolbar, overlayFrame) differs from the field
   * order, and subclasses must pass the views in this order.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, ProgressBar progressBar, Toolbar toolbar,
      FrameLayout overlayFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.overlayFrame = overlayFrame;
  }
}
