/*
 * Keeps a layout's progress bar and recycler list in public final fields, set once by the
 * protected constructor from views a subclass supplies; no data is bound here.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding2 extends ViewDataBinding {

    public final ProgressBar progress;

    public final RecyclerView list;

    protected ProgressListBinding2(Object bindingComponent, View root, int localFieldCount,
            ProgressBar progress, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.progress = progress;
        this.list = list;
    }
}
