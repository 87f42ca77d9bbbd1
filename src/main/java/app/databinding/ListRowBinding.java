/*
 * Abstract data binding base for a row layout that exposes four views as non-null final fields: an
 * outer container, an icon, a title and a button container. A subclass fills them by passing the
 * views to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListRowBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    /**
     * The LinearLayout argument is stored as buttonContainer and the TextView as titleView, so
     * callers must pass views in this parameter order.
     */
    protected ListRowBinding(Object _bindingComponent, View _root, int _localFieldCount, View container,
                             ImageView iconView, LinearLayout linearLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.buttonContainer = linearLayout;
        this.titleView = textView;

    }


    @NonNull
    public final View container;
}
