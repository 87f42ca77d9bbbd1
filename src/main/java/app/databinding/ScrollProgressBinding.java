/*
 * Abstract base for a scrolling layout with an overlay, icon, title, message, progress bar,
 * separator and a footer with a confirm button, each exposed as a final public field. A concrete
 * binding maps the views and passes them in. The constructor sets up ViewDataBinding first and
 * then stores each reference once, so callers reach the views through these fields instead of
 * lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollProgressBinding extends ViewDataBinding {

    public final View mOverlay;
    public final LinearLayout mContainer;
    public final AppCompatImageView mIcon;
    public final LinearLayout mFooter;
    public final TextView mMessage;
    public final ProgressBar mProgress;
    public final NestedScrollView mScroll;
    public final TextView mTitle;
    public final View mSeparator;
    public final Button mConfirmButton;

    protected ScrollProgressBinding(Object component, View root, int localFieldCount, View overlay,
                                    LinearLayout container, AppCompatImageView icon, LinearLayout footer,
                                    TextView message, ProgressBar progress, NestedScrollView scroll, TextView title,
                                    View separator, Button confirmButton) {
        super(component, root, localFieldCount);
        mOverlay = overlay;
        mContainer = container;
        mIcon = icon;
        mFooter = footer;
        mMessage = message;
        mProgress = progress;
        mScroll = scroll;
        mTitle = title;
        mSeparator = separator;
        mConfirmButton = confirmButton;
    }

}
