/*
 * Abstract data-binding base for a screen with a root RelativeLayout, an action button, a divider,
 * a RecyclerView, a progress bar, a tab container, three text views and a NoSwipeViewPager. The
 * constructor hands the component, root and local field count to ViewDataBinding first, then
 * stores the ten views passed by a concrete subclass in public final fields, so each reference
 * stays fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.appointments.widget.NoSwipeViewPager;

public abstract class PagerScreenBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final Button actionButton;

  public final View divider;

  public final RecyclerView itemList;

  public final ProgressBar loadingBar;

  public final LinearLayout tabContainer;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  public final NoSwipeViewPager viewPager;

  protected PagerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, Button actionButton, View divider, RecyclerView itemList,
      ProgressBar loadingBar, LinearLayout tabContainer, TextView titleText, TextView subtitleText,
      TextView footerText, NoSwipeViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.divider = divider;
    this.itemList = itemList;
    this.loadingBar = loadingBar;
    this.tabContainer = tabContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.viewPager = viewPager;
  }
}
