/*
 * Holds the icon and label views of a row together with a MenuFeature model that subclasses can
 * read; a subclass implements setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.menu.MenuFeature;

public abstract class IconLabelItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView label;

    /**
     * Starts as null because the constructor never assigns it.
     */
    protected MenuFeature model;

    protected IconLabelItemBinding(Object component, View root, int fieldCount
            , AppCompatImageView icon
            , TextView label
            ) {
        super(component, root, fieldCount);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setModel(@Nullable MenuFeature model);
}
