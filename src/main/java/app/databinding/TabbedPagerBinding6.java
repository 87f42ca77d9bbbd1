/*
 * Holds fixed references to a tabbed screen's app bar, logo, title text, TabLayout and
 * NoSwipeViewPager, with no bindable variables, so callers attach the tabs to the pager and set
 * content directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rennevo.appointments.widget.NoSwipeViewPager;

@SuppressWarnings("all")
public abstract class TabbedPagerBinding6 extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatImageView logoView;

    /**
     * Declared with its own pager type, so callers can use its members without casting.
     */
    @NonNull
    public final NoSwipeViewPager viewPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleView;

    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then stores each
     * view as given.
     */
    protected TabbedPagerBinding6(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull AppBarLayout appBar,
            @NonNull AppCompatImageView logoView, @NonNull NoSwipeViewPager viewPager,
            @NonNull TabLayout tabLayout, @NonNull TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.logoView = logoView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
    }
}
