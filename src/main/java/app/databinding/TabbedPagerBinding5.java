/*
 * Holds final references to nine views of a layout that includes a TabLayout, a ViewPager2, a
 * progress bar and a continue button, with no bindable variables, so a concrete subclass only
 * supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding5 extends ViewDataBinding {

    @NonNull
    public final View overlayView;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only stores the views, while the base class keeps the root and localFieldCount, which sizes
     * the observed-field slots a subclass may use. Nothing here connects tabLayout to viewPager,
     * so that link must be made by whoever uses the binding.
     */
    protected TabbedPagerBinding5(Object bindingComponent, View root, int localFieldCount, View overlayView, Button continueButton, LinearLayout tabContainer, ProgressBar progressBar, ConstraintLayout rootContainer, TabLayout tabLayout, LinearLayout bottomBar, TextView titleText, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.overlayView = overlayView;
        this.continueButton = continueButton;
        this.tabContainer = tabContainer;
        this.progressBar = progressBar;
        this.rootContainer = rootContainer;
        this.tabLayout = tabLayout;
        this.bottomBar = bottomBar;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
