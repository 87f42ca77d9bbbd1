/*
 * Binds the archived-period layout, a ConstraintLayout root with a title and a description text,
 * to ArchivedPrescriptionBinding. The two texts are found by id into slots 1 and 2, and the root
 * sits in slot 0. There are no variables, so setVariable refuses every id and executeBindings only
 * clears the pending flag.
 */
package app.databinding;

import android.view.View;

import uk.co.patient.rennevo.R;

public class ArchivedPeriodBindingImpl extends ArchivedPrescriptionBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_archived_title, 1);
        sViewsWithIds.put(R.id.archieval_period_description, 2);
    }

    public ArchivedPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ArchivedPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are taken from slots 1, 0 and 2 in the base constructor's order. Any
        // change to the map above must keep these casts aligned.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // rootLayout is the base-class field filled from slot 0, so this class keeps no root field
        // of its own. Its plain tag is cleared now that lookup is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with a single
                // pending bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id returns false, because the layout declares nothing to set.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
