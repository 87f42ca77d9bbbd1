/*
 * Abstract binding for a list screen holding a RecyclerView, a progress bar and the binding of an
 * included ActionButtonBinding layout. It declares no variables, so callers set up the list and
 * its states directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding7 extends ViewDataBinding {
    /**
     * Binding of the included layout; its views are reached through this object.
     */
    @NonNull
    public final ActionButtonBinding emptyStateInclude;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerListBinding7(@Nullable final Object bindingComponent, @NonNull final View view, final int n, @NonNull final ActionButtonBinding emptyStateInclude, @NonNull final ProgressBar progressBar, @NonNull final RecyclerView recyclerView) {
        super(bindingComponent, view, n);
        this.emptyStateInclude = emptyStateInclude;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

}
