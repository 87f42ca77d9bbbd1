/*
 * Pairs a progress bar with the binding of an included CardRecyclerBinding layout, so callers
 * reach the included layout's views through contentBinding instead of searching the tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressIncludeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ProgressBar progressBar;

    // includes
    @NonNull
    public final CardRecyclerBinding contentBinding;

    protected ProgressIncludeBinding(Object bindingComponent, View root, int localFieldCount
            , ProgressBar progressBar
            , CardRecyclerBinding contentBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.contentBinding = contentBinding;
    }
}
