/*
 * Abstract binding base that exposes a layout's progress bar, recycler view and title text as
 * public final fields, each assigned once from the views a subclass constructor passes in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressRecyclerBinding extends ViewDataBinding {

    public final android.widget.ProgressBar progressBar;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.TextView titleText;

    protected ProgressRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleText
        ) {
        // Hands the component, root and local field count to ViewDataBinding first.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}
