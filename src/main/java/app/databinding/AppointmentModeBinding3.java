/*
 * Binds a layout made of a ConstraintLayout root that holds three AppointmentModeButton views,
 * with no bindable variables. The constructor maps the view tree into a four-slot array, hands the
 * views to the superclass, then calls invalidateAll, which sets the dirty flag and requests a
 * rebind. executeBindings only clears that flag, so hasPendingBindings turns false after the first
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.base.view.AppointmentModeButton;

import uk.co.patient.rennevo.R;

public class AppointmentModeBinding3 extends AppointmentModeBinding2 {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        // Each view id maps to its slot in the bindings array; slot 0, the root, is not listed and
        // is found through its binding tag instead.
        VIEW_IDS.put(R.id.appointment_mode1, 1);
        VIEW_IDS.put(R.id.appointment_mode2, 2);
        VIEW_IDS.put(R.id.appointment_mode3, 3);
    }

    public AppointmentModeBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private AppointmentModeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (AppointmentModeButton) bindings[1],
                (AppointmentModeButton) bindings[2],
                (AppointmentModeButton) bindings[3],
                (ConstraintLayout) bindings[0]);
        // Clears the root's binding tag now that mapBindings has used it to locate the view.
        modeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
