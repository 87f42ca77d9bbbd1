/*
 * Holds the icon and label views of an icon-with-text layout as final fields, set once in the
 * constructor after the base ViewDataBinding is initialised. There are no variables, so nothing is
 * bound through it beyond these two references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {


    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;

    @NonNull
    public final android.widget.TextView labelView;

    protected IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatImageView iconView, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
