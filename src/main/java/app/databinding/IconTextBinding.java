/*
 * Holds a linear container, leading and trailing images and a text label as public final fields
 * for callers to read; the constructor forwards its first three arguments to ViewDataBinding and
 * stores each view as passed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    public final TextView label;

    protected IconTextBinding(Object binding, View view, int fieldId, LinearLayout container, ImageView leadingIcon, ImageView trailingIcon, TextView label) {
        super(binding, view, fieldId);
        this.container = container;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.label = label;
    }
}
