/*
 * Holds fixed references to an onboarding screen's action button, dots indicator, progress bar,
 * title text and ViewPager, with no bindable variables, so callers wire the pager, indicator and
 * button directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

@SuppressWarnings("all")
public abstract class OnboardingBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final WormDotsIndicator dotsIndicator;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ViewPager pager;

    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then stores each
     * view as given.
     */
    protected OnboardingBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull Button actionButton,
            @NonNull WormDotsIndicator dotsIndicator, @NonNull ProgressBar progressBar,
            @NonNull TextView titleView, @NonNull ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.dotsIndicator = dotsIndicator;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.pager = pager;
    }
}
