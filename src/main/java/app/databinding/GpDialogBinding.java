/*
 * Binding for a dialog layout with a title, message, agreement checkbox and label, and two
 * buttons; no variable drives any of them. The static table maps each view id to its slot,
 * mapBindings fills seven slots, and the private constructor passes them in the order the base
 * class takes. executeBindings only clears the pending flag set by invalidateAll, and setVariable
 * returns false for every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;

import uk.co.patient.rennevo.R;

public class GpDialogBinding extends SignupFormBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * View ids map to slots 1 to 6; slot 0 is the only view found by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.ch_agree_to_change_gp, 3);
        sViewsWithIds.put(R.id.tv_agree_to_change_gp, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.btn_link_new_gp, 6);
    }

    private long mDirtyFlags = -1L;



    public GpDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private GpDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (Button) bindings[6]
                , (AppCompatCheckBox) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[0]
        );
        // Only slot 0 is tag-found, so its tag is the only one cleared; the other six views were
        // located by id.
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
