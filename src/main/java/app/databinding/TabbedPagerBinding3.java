/*
 * Holds a TabLayout and an EnhancedWrapContentViewPager and declares no bound variables. The
 * constructor stores both after passing the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.rennevo.util.ui.EnhancedWrapContentViewPager;

public abstract class TabbedPagerBinding3 extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final EnhancedWrapContentViewPager viewPager;

  protected TabbedPagerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, EnhancedWrapContentViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
