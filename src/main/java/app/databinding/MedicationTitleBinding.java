/*
 * Abstract binding for the item_meds_reminder_medication_title layout. It exposes the title text
 * view and keeps a nullable highlighted flag that a subclass receives through setHighlighted. Its
 * static factories build it: inflate fills in DataBindingUtil's default component and calls
 * inflateWithComponent, which asks ViewDataBinding to inflate and bind the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class MedicationTitleBinding extends ViewDataBinding {

    public final AppCompatTextView titleView;

    /**
     * Null until setHighlighted stores a value; protected so the implementing subclass can read it
     * when binding.
     */
    protected Boolean mHighlighted;

    protected MedicationTitleBinding(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setHighlighted(Boolean highlighted);

    public static MedicationTitleBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root,
                                                 boolean attachToRoot) {
        // Passing the default component makes this call the same as inflateWithComponent with that
        // component.
        return inflateWithComponent(
                inflater,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    public static MedicationTitleBinding inflateWithComponent(LayoutInflater inflater,
                                                              ViewGroup root,
                                                              boolean attachToRoot,
                                                              Object bindingComponent) {
        // The cast holds only if the binding ViewDataBinding creates for this layout extends
        // MedicationTitleBinding, else ClassCastException; root supplies layout parameters and,
        // when attachToRoot is true, becomes the parent.
        return (MedicationTitleBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_meds_reminder_medication_title,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
