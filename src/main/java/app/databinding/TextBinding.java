package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView labelView;

    @Bindable
    protected String label;

    protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }

    public abstract void setText(@Nullable String label);
}
