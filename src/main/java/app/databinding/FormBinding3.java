/*
 * Holds fixed references to a titled list layout with a progress bar, divider, subtitle and
 * footer, and declares two bindable nullable Boolean flags, loading and expanded, that a subclass
 * applies through its setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("all")
public abstract class FormBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView footerView;

    /**
     * A Boolean object rather than a primitive, so it can be null as well as true or false; the
     * two flags are independent of each other.
     */
    @Bindable
    protected Boolean loading;

    @Bindable
    protected Boolean expanded;

    /**
     * Stores each view exactly as passed after handing the component, root and observed-field
     * count to ViewDataBinding.
     */
    protected FormBinding3(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull TextView titleView, @NonNull RecyclerView listView,
            @NonNull ProgressBar progressBar, @NonNull View divider,
            @NonNull TextView subtitleView, @NonNull TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.listView = listView;
        this.progressBar = progressBar;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    /**
     * Both setters are abstract, so each subclass decides how the flags reach the views.
     */
    public abstract void setLoading(@Nullable Boolean value);

    public abstract void setExpanded(@Nullable Boolean value);

}
