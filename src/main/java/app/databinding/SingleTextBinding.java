/*
 * Exposes one text view of a layout as a public final field, stored once by the protected
 * constructor from what a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final TextView label;

    protected SingleTextBinding(Object bindingComponent, View root, int localFieldCount,
            TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }
}
