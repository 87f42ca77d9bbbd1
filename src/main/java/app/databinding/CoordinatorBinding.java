/*
 * Abstract base for a layout built around a CoordinatorLayout, holding final references to its
 * background, header, scrolling container, footer, action button, back icon, divider and title. A
 * concrete binding maps the views and passes them into the constructor. The constructor hands the
 * component, root and local field count up to ViewDataBinding and then stores each view once.
 * Callers read the public fields directly instead of looking views up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBinding extends ViewDataBinding {

    public final View mBackground;
    public final CoordinatorLayout mCoordinator;
    public final FrameLayout mContainer;
    public final LinearLayout mHeader;
    public final Button mActionButton;
    public final LinearLayout mFooter;
    public final AppCompatImageView mBackIcon;
    public final NestedScrollView mScrollView;
    public final View mDivider;
    public final TextView mTitleText;

    protected CoordinatorBinding(Object component, View root, int localFieldCount, View background,
                                 CoordinatorLayout coordinator, FrameLayout container, LinearLayout header,
                                 Button actionButton, LinearLayout footer, AppCompatImageView backIcon,
                                 NestedScrollView scrollView, View divider, TextView titleText) {
        // The superclass is set up first; it owns the root view and the observable-field slots
        // counted by localFieldCount.
        super(component, root, localFieldCount);
        mBackground = background;
        mCoordinator = coordinator;
        mContainer = container;
        mHeader = header;
        mActionButton = actionButton;
        mFooter = footer;
        mBackIcon = backIcon;
        mScrollView = scrollView;
        mDivider = divider;
        mTitleText = titleText;
    }

}
