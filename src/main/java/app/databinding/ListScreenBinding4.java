/*
 * Holds fixed references to a list screen's content, empty, error and retry layouts, its
 * RecyclerView, progress bar and five text views, with no bindable variables, so callers choose
 * which layout shows and set every text directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("all")
public abstract class ListScreenBinding4 extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The content, empty, error and retry layouts are separate views; nothing here switches
     * between them, so the caller sets their visibility.
     */
    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final LinearLayout retryLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView actionView;

    @NonNull
    public final TextView footerView;

    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then stores each
     * view as given, with no checks.
     */
    protected ListScreenBinding4(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull LinearLayout contentLayout,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout emptyLayout, @NonNull LinearLayout errorLayout,
            @NonNull LinearLayout retryLayout, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull TextView messageView,
            @NonNull TextView actionView, @NonNull TextView footerView) {
        // Every field is final and assigned only here, so the references never change after
        // construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.retryLayout = retryLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.messageView = messageView;
        this.actionView = actionView;
        this.footerView = footerView;
    }
}
