/*
 * Wraps a LinearLayout around one included option item layout and hands its binding work to that
 * child binding, held in content. It has no variables of its own; invalidation, pending checks and
 * executeBindings all reach the child as well. The single local field, index 0, belongs to the
 * child, so when the child reports a whole-object change this binding marks itself dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import uk.co.patient.rennevo.R;

public class MedicalRecordOptionBinding extends ContainerBinding3 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is one include slot, for view index 0 (the root). The item layout is placed at
        // bindings index 1, which is the binding passed to the parent constructor.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"item_medical_record_option"},
            new int[] {1},
            new int[] {R.layout.item_medical_record_option});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public MedicalRecordOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MedicalRecordOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives onFieldChange its single slot, index 0.
        super(bindingComponent, root, 1
            , (app.databinding.ReminderItemBinding2) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        // Registers content as a child binding of this one.
        setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh also reaches the included layout.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected with false.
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
        // Pending work in the child counts as pending here even when this binding's own bits are
        // clear.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOption((app.databinding.ReminderItemBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOption(app.databinding.ReminderItemBinding2 Option, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a whole-object change (fieldId 0) sets bit 0x1 and returns true; any
                    // other field id is ignored and returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding has no views of its own to update, so the bits are simply cleared and
            // executeBindingsOn then runs the child's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(content);
    }
    /* flag mapping
        flag 0 (0x1L): Option
        flag 1 (0x2L): null
    flag mapping end*/
}
