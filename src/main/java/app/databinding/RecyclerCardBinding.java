package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView containerNoCategories;

    /** The same view as containerNoCategories, under the name its screen uses. */
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ProgressBar pbCategories;

    /** The same view as pbCategories, under the name its screen uses. */
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCategories;

    /** The same view as rvCategories, under the name its screen uses. */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected RecyclerCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView containerNoCategories
        , android.widget.ProgressBar pbCategories
        , androidx.recyclerview.widget.RecyclerView rvCategories
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerNoCategories = containerNoCategories;
        this.cardView = containerNoCategories;
        this.pbCategories = pbCategories;
        this.progressBar = pbCategories;
        this.rvCategories = rvCategories;
        this.recyclerView = rvCategories;
    }
}
