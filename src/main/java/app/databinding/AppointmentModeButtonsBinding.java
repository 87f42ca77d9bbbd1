/*
 * Concrete data binding for a layout of three AppointmentModeButton views inside a
 * ConstraintLayout, with no layout variables. Construction maps the view tree into a four-slot
 * array, passes the typed slots to the superclass, and schedules one first pass. No expression is
 * bound, so that pass only clears the dirty flag, and hasPendingBindings() turns false once
 * executeBindings() has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennevo.base.view.AppointmentModeButton;

import uk.co.patient.rennevo.R;

public class AppointmentModeButtonsBinding extends AppointmentModeBinding2  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so three ids
        // plus the root give the size 4 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appointment_mode1, 1);
        sViewsWithIds.put(R.id.appointment_mode2, 2);
        sViewsWithIds.put(R.id.appointment_mode3, 3);
    }

    public AppointmentModeButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppointmentModeButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppointmentModeButton) bindings[1]
            , (AppointmentModeButton) bindings[2]
            , (AppointmentModeButton) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tag on the container, which is slot 0 and the root; setRootTag then records
        // this binding on the root.
        this.modeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll() replaces it with 0x1, so one
     * binding pass is pending.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No layout variables exist here, so every id is refused and false tells the caller that
        // nothing was set.
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
