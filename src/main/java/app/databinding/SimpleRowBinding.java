/*
 * Holds fixed references to a row's LinearLayout container and its single TextView, with no
 * bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("all")
public abstract class SimpleRowBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView textView;

    /**
     * Stores both views as given after passing the component, root and observed-field count to
     * ViewDataBinding.
     */
    protected SimpleRowBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull LinearLayout container, @NonNull TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textView = textView;
    }
}
