/*
 * Binds a layout whose only mapped view is its root, a MedicationOrderView, and which declares no
 * variables, so a binding pass just resets the dirty flag. The root reaches the parent through
 * slot 0 of a one-slot bindings array. Its binding tag is then cleared, and the binding is
 * attached to the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.prescriptions.view.MedicationOrderView;

public class MedicationOrderBinding extends PrescriptionOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private long mDirtyFlags = -1L;

    public MedicationOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One slot: index 0 for the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, viewsWithIds));
    }

    private MedicationOrderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (MedicationOrderView) bindings[0]
        );
        this.orderView.setTag(null);
        setRootTag(view);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings returns true until
        // the first pass clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Returns false for any id, because no variable can be set on this binding.
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
