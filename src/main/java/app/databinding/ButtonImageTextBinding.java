/*
 * Keeps final references to a layout's action button, icon, container and text. The protected
 * constructor fills them once from the views a subclass maps out of the root. Nothing here binds
 * data or checks for null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageTextBinding extends ViewDataBinding {

    public final Button action;

    public final AppCompatImageView icon;

    public final LinearLayout container;

    public final TextView text;

    protected ButtonImageTextBinding(Object bindingComponent, View root, int localFieldCount,
            Button action, AppCompatImageView icon, LinearLayout container, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.action = action;
        this.icon = icon;
        this.container = container;
        this.text = text;
    }
}
