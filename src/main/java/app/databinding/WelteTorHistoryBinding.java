/*
 * Connects a layout with a progress bar, a text view, a container and two lists to the typed
 * fields of its superclass. mapBindings collects 6 slots, the root at 0 and the ids at 1 to 5, and
 * the constructor casts them in the superclass parameter order. The layout binds no variables, so
 * each pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WelteTorHistoryBinding extends RecyclerListBinding8  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_no_records_history, 1);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pb_records_history, 2);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.records_container, 3);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.rv_shared_records, 4);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.rv_shared_records_history, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public WelteTorHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WelteTorHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes last because the parameter order rules, not the slot number; a type change
        // in the layout must be matched in the cast here.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to the invalidate bit so a first pass is pending after construction.
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
