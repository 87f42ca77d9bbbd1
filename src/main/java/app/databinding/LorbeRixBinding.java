/*
 * Abstract data binding for a layout holding an icon and a title, with static inflate methods that
 * build it from a layout resource. The three-argument inflate fills in the default binding
 * component and hands off to the four-argument one. That method asks the data binding runtime to
 * inflate the layout and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class LorbeRixBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    protected LorbeRixBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         ImageView iconView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = textView;

    }


    public static LorbeRixBinding inflate(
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
    public static LorbeRixBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // The cast holds only if the runtime maps this layout resource to a subclass of
        // LorbeRixBinding; otherwise a ClassCastException is thrown.
        return (LorbeRixBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_meds_reminder_modified_medication, root,
                attachToRoot,
                component
        );
    }


}
