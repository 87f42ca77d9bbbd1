/*
 * Binds a list screen's progress bar, recycler view and empty-state text to fields. It also
 * declares one bindable Provider2 model that subclasses set through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.booking3.Provider2;

public abstract class ListProgressBinding extends ViewDataBinding {

    /**
     * Unannotated, but it starts null and setModel accepts null, so code reading it must allow for
     * null.
     */
    @Bindable
    protected Provider2 model;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvEmpty;

    /** The same view as tvEmpty, under the name its screen uses. */
    public final TextView emptyText;

    protected ListProgressBinding(@Nullable Object component, @NonNull View root,
                                  int localFieldCount, ProgressBar progressBar, RecyclerView recyclerView,
                                  TextView tvEmpty) {
        super(component, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
        // Assigning the same reference keeps the alias from ever diverging, since both fields are
        // final.
        this.emptyText = tvEmpty;
    }

    public abstract void setModel(@Nullable Provider2 model);
}
