/*
 * Abstract binding that exposes the views of a tabbed screen: an app bar, an action button, a
 * progress indicator, left and right sections, a title, a TabLayout and a ViewPager. It holds no
 * variables. A subclass passes the views to the constructor, which stores them in final public
 * fields once the base class has the component, root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final LinearLayout leftSection;

  @NonNull
  public final LinearLayout rightSection;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button actionButton, ProgressBar progressIndicator,
      LinearLayout leftSection, LinearLayout rightSection, TabLayout tabLayout, TextView titleText,
      ViewPager viewPager) {
    // The two LinearLayout parameters are matched by position, so swapping leftSection and
    // rightSection still compiles.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.progressIndicator = progressIndicator;
    this.leftSection = leftSection;
    this.rightSection = rightSection;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }
}
