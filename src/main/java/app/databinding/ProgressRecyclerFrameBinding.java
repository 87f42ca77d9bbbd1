/*
 * Abstract binding base that holds a progress bar, a recycler view and a content frame layout as
 * public final fields, each filled once from the views a subclass constructor supplies.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressRecyclerFrameBinding extends ViewDataBinding {

    public final android.widget.ProgressBar progressBar;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.FrameLayout contentFrame;

    protected ProgressRecyclerFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.FrameLayout contentFrame
        ) {
        // ViewDataBinding receives the root and local field count before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.contentFrame = contentFrame;
    }

}
