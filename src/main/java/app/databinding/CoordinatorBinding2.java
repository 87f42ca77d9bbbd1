/*
 * Holds final references to ten views of a coordinator layout screen (a background view, a content
 * layout, a retry button, a logo image, the coordinator layout, a scroll view and four text views)
 * so callers reach them as fields instead of looking them up by id. A subclass supplies each view
 * once through the protected constructor, which passes the binding component, root and local field
 * count to ViewDataBinding before storing the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBinding2 extends ViewDataBinding {
  public final View backgroundView;

  public final LinearLayout contentLayout;

  public final Button retryButton;

  public final AppCompatImageView logoImage;

  public final CoordinatorLayout coordinatorLayout;

  public final NestedScrollView scrollView;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView detailText;

  public final TextView footerText;

  /**
   * Each argument is stored as given with no null check; four parameters share the TextView type,
   * so passing them in the wrong order compiles but swaps the fields.
   */
  protected CoordinatorBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, LinearLayout contentLayout, Button retryButton,
      AppCompatImageView logoImage, CoordinatorLayout coordinatorLayout,
      NestedScrollView scrollView, TextView titleText, TextView messageText, TextView detailText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.contentLayout = contentLayout;
    this.retryButton = retryButton;
    this.logoImage = logoImage;
    this.coordinatorLayout = coordinatorLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.detailText = detailText;
    this.footerText = footerText;
  }
}
