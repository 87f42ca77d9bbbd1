/*
 * Inflates the empty-vaccine list item layout and exposes its container and two text views. Both
 * inflate overloads end in ViewDataBinding.inflateInternal, and the shorter one supplies the
 * default binding component from DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class EmptyVaccineItemBinding extends ViewDataBinding {

    public final TextView primaryText;
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final TextView secondaryText;

    protected EmptyVaccineItemBinding(Object component, View root, int fieldId, TextView primaryText, LinearLayout itemContainer, TextView secondaryText) {
        super(component, root, fieldId);
        this.primaryText = primaryText;
        this.itemContainer = itemContainer;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static EmptyVaccineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyVaccineItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Kept for callers that pass their own binding component, which may be null.
        return (EmptyVaccineItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vaccine_empty, parent, attachToParent, component);
    }
}
