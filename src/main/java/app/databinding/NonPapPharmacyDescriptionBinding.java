/*
 * Abstract binding for the non-PAP pharmacy description item. It holds one protected description
 * String, which subclasses bind through setDescription. Its static inflate methods build the
 * layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class NonPapPharmacyDescriptionBinding extends ViewDataBinding {

    protected String mDescription;

    public abstract void setDescription(String description);

    protected NonPapPharmacyDescriptionBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public static NonPapPharmacyDescriptionBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Passes the process-wide default DataBindingComponent, which is null unless one has been
        // set.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NonPapPharmacyDescriptionBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // inflateInternal returns the binding created for item_non_pap_pharamacy_description, and
        // the cast requires that binding to extend this class.
        return (NonPapPharmacyDescriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_non_pap_pharamacy_description, viewGroup, attachToRoot, component);
    }
}
