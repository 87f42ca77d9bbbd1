package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleListProgressBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final ProgressContentBinding contentBinding;

    protected ToggleListProgressBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , ProgressContentBinding contentBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.contentBinding = contentBinding;
    }
}
