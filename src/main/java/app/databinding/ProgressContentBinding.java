package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressContentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView featuresContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvToggleList;
    @NonNull
    public final android.widget.TextView tvDescription;

    protected ProgressContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView featuresContainer
        , androidx.recyclerview.widget.RecyclerView rvToggleList
        , android.widget.TextView tvDescription
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featuresContainer = featuresContainer;
        this.rvToggleList = rvToggleList;
        this.tvDescription = tvDescription;
    }
}
