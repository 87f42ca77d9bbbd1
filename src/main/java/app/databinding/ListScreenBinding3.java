/*
 * Collects the views of a list screen into public final fields: an action button, an icon, a
 * progress bar, a recycler list, an empty view, a message text, and header and footer rows. The
 * protected constructor assigns each view once from what a subclass found in the root, so callers
 * reach the views directly without any lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding3 extends ViewDataBinding {

    public final Button actionButton;

    public final AppCompatImageView icon;

    public final ProgressBar progress;

    public final RecyclerView list;

    /**
     * emptyView is typed as a plain View, so any view type can fill this slot.
     */
    public final View emptyView;

    public final TextView message;

    public final LinearLayout header;

    public final LinearLayout footer;

    protected ListScreenBinding3(Object bindingComponent, View root, int localFieldCount,
            Button actionButton, AppCompatImageView icon, ProgressBar progress,
            RecyclerView list, View emptyView, TextView message, LinearLayout header,
            LinearLayout footer) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.icon = icon;
        this.progress = progress;
        this.list = list;
        this.emptyView = emptyView;
        this.message = message;
        this.header = header;
        this.footer = footer;
    }
}
