/*
 * Abstract data binding for a toggle row that exposes a divider, the row container, a switch and
 * its label as final fields for subclasses to supply. The static inflate methods build the binding
 * from the toggle list item layout. The three-argument one passes the default binding component to
 * the four-argument one, which casts what the runtime returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class ToggleListBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final SwitchCompat toggle;
    @NonNull
    public final TextView label;

    /**
     * Parameters arrive in the order divider, container, switch, label, and the LinearLayout is
     * stored as container, so a subclass must pass its views in this order.
     */
    protected ToggleListBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, LinearLayout linearLayout, SwitchCompat toggle, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.container = linearLayout;
        this.toggle = toggle;
        this.label = label;

    }

    public static ToggleListBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot
    ) {
        return inflate(
                inflater,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    public static ToggleListBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return (ToggleListBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_toggle_list, root,
                attachToRoot,
                component
        );
    }

}
