/*
 * Abstract binding base for a screen built around a RecyclerView, with a progress bar, retry
 * button, empty and error texts, a scroll view and containers. It declares no bound variables and
 * no binding logic. It only stores the eleven view references a concrete binding passes in, as
 * public final fields for callers.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScreenBinding extends ViewDataBinding  {


    public final View mDivider;
    public final AppCompatImageView mBackIcon;
    public final Button mRetryButton;
    public final LinearLayout mContentContainer;
    public final LinearLayout mFooterContainer;
    public final ProgressBar mProgressBar;
    public final RecyclerView mRecyclerView;
    public final NestedScrollView mScrollView;

    public final View mOverlay;
    public final TextView mEmptyText;
    public final TextView mErrorText;

    /**
     * Each argument is stored in the field of the matching name. The superclass receives only the
     * binding component, the root and the local field count.
     */
    protected RecyclerScreenBinding(Object bindingComponent, View root, int localFieldCount, View divider, AppCompatImageView backIcon, Button retryButton, LinearLayout contentContainer, LinearLayout footerContainer, ProgressBar progressBar, RecyclerView recyclerView, NestedScrollView scrollView, View overlay, TextView emptyText, TextView errorText) {
        super(bindingComponent, root, localFieldCount);

        this.mDivider = divider;
        this.mBackIcon = backIcon;
        this.mRetryButton = retryButton;
        this.mContentContainer = contentContainer;
        this.mFooterContainer = footerContainer;
        this.mProgressBar = progressBar;
        this.mRecyclerView = recyclerView;
        this.mScrollView = scrollView;
        this.mOverlay = overlay;
        this.mEmptyText = emptyText;
        this.mErrorText = errorText;
    }

}
