/*
 * Adds a bindable String label to LabelBinding, passes the single TextView straight to the parent,
 * and leaves setText abstract for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class TextBinding extends LabelBinding {
    @Bindable
    protected String label;

    protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelView
        ) {
        super(_bindingComponent, _root, _localFieldCount, labelView);
    }

    public abstract void setText(@Nullable String label);
}
