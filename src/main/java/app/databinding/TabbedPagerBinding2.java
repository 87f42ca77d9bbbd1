/*
 * Holds, as public final fields, the views of a tabbed screen with a toolbar, a search bar, a tab
 * strip over a pager, a progress bar and a footer, so screen code can reach them without id
 * lookups. It has no variables or binding logic of its own. A subclass locates the eighteen views
 * and passes them to the constructor, which stores them after ViewDataBinding's own setup.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.rennevo.appointments.widget.NoSwipeViewPager;
import com.rennevo.util.ui.TouchWrapper;

public abstract class TabbedPagerBinding2 extends ViewDataBinding {

    public final AppCompatImageButton backButton;
    public final AppCompatImageButton clearButton;
    public final TouchWrapper touchWrapper;
    public final View divider;
    public final EditText searchInput;
    public final LinearLayout footerCenter;
    public final LinearLayout footerLeft;
    public final LinearLayout footerRight;
    public final LinearLayout searchBar;
    public final LinearLayout tabsHeader;
    public final ProgressBar progressBar;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final FrameLayout tabContainer;
    public final TabLayout tabLayout;
    public final NoSwipeViewPager viewPager;
    public final ConstraintLayout toolbarContainer;

    /**
     * The argument order differs from the field order, and several share a type (five
     * LinearLayouts, three TextViews, two image buttons), so a call that mixes them up still
     * compiles but binds the wrong views.
     */
    protected TabbedPagerBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout tabsHeader, ConstraintLayout toolbarContainer, AppCompatImageButton backButton, View divider, LinearLayout searchBar, TextView titleText, TextView subtitleText, EditText searchInput, AppCompatImageButton clearButton, TouchWrapper touchWrapper, ProgressBar progressBar, FrameLayout tabContainer, TabLayout tabLayout, NoSwipeViewPager viewPager, LinearLayout footerLeft, LinearLayout footerRight, LinearLayout footerCenter, TextView footerText) {
        // The superclass setup runs before any view is stored, as Java requires.
        super(bindingComponent, root, localFieldCount);
        this.tabsHeader = tabsHeader;
        this.toolbarContainer = toolbarContainer;
        this.backButton = backButton;
        this.divider = divider;
        this.searchBar = searchBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.touchWrapper = touchWrapper;
        this.progressBar = progressBar;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.footerLeft = footerLeft;
        this.footerRight = footerRight;
        this.footerCenter = footerCenter;
        this.footerText = footerText;
    }
}
