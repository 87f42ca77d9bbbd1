/*
 * Gives typed, final access to a list screen's divider, progress bar, recycler list and count
 * text. A subclass passes the views it found in the root to the protected constructor, which
 * stores each one as is; no data is bound here.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyStateListBinding extends ViewDataBinding {

    public final View divider;

    public final ProgressBar progress;

    public final RecyclerView list;

    public final TextView count;

    protected EmptyStateListBinding(Object bindingComponent, View root, int localFieldCount,
            View divider, ProgressBar progress, RecyclerView list, TextView count) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.progress = progress;
        this.list = list;
        this.count = count;
    }
}
