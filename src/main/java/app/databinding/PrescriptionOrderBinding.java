/*
 * Abstract data binding for a prescription order item layout whose only exposed view is a
 * medication order view. Callers build it through inflate, which supplies the default binding
 * component when none is given. It then inflates the item layout into the given parent, attaching
 * it only if attachToRoot is true.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevo.prescriptions.view.MedicationOrderView;

import uk.co.patient.rennevo.R;

public abstract class PrescriptionOrderBinding extends ViewDataBinding {
    @NonNull
    public final MedicationOrderView orderView;


    protected PrescriptionOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       MedicationOrderView orderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderView = orderView;

    }

    public static PrescriptionOrderBinding inflate(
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
    public static PrescriptionOrderBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // The returned binding is cast to this type, so the layout must be one the data binding
        // runtime maps to a subclass of it, or the cast fails.
        return (PrescriptionOrderBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_prescription_order, root,
                attachToRoot,
                component
        );
    }

}
