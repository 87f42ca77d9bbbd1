package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView containerNoCategories;
    @NonNull
    public final android.widget.ProgressBar pbCategories;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCategories;

    protected RecyclerCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView containerNoCategories
        , android.widget.ProgressBar pbCategories
        , androidx.recyclerview.widget.RecyclerView rvCategories
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerNoCategories = containerNoCategories;
        this.pbCategories = pbCategories;
        this.rvCategories = rvCategories;
    }
}
