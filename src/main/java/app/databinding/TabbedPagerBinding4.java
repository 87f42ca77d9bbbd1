/*
 * Gives typed access to a tabbed screen: a container, a tab strip, a progress bar, a view pager,
 * and a toolbar slot. A title string is kept in a protected field with an abstract setter, so
 * subclasses decide how it is shown.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding4 extends ViewDataBinding {

    public final LinearLayout container;

    /**
     * This slot holds a nested CardBinding2 object rather than a plain view, so its own views are
     * reached through it.
     */
    public final CardBinding2 toolbar;

    public final TabLayout tabs;

    public final ProgressBar progress;

    public final ViewPager pager;

    protected String title;

    protected TabbedPagerBinding4(Object bindingComponent, View root, int localFieldCount,
            LinearLayout container, CardBinding2 toolbar, TabLayout tabs, ProgressBar progress,
            ViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
        this.tabs = tabs;
        this.progress = progress;
        this.pager = pager;
    }

    public abstract void setTitle(String title);
}
