/*
 * Abstract base for a toggle row binding that holds a spacer, a container and a label view, plus a
 * nullable Boolean toggled variable set through the abstract setToggled that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {

    public final View spacer;
    public final LinearLayout container;
    public final TextView labelText;

    /**
     * A boxed Boolean, so it may be null as well as true or false.
     */
    protected Boolean toggled;

    protected ToggleBinding(Object bindingComponent, View root, int localFieldCount, View spacer,
                              LinearLayout container, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.spacer = spacer;
        this.container = container;
        this.labelText = labelText;
    }

    public abstract void setToggled(@Nullable Boolean toggled);
}
