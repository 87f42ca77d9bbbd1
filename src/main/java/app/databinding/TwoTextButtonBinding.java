/*
 * Stores a layout's button and two text views in public final fields. The protected constructor
 * assigns them once from views a subclass maps from the root, and nothing here binds data.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextButtonBinding extends ViewDataBinding {

    public final Button button;

    public final TextView title;

    public final TextView subtitle;

    protected TwoTextButtonBinding(Object bindingComponent, View root, int localFieldCount,
            Button button, TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
    }
}
