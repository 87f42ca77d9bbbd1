/*
 * Ties an inflated ConstraintLayout-rooted number picker dialog to NumberPickerBinding2 without
 * bound variables. mapBindings gathers the root and five id-mapped views into a six-slot array.
 * The private constructor casts them into the parent's order and keeps the root. dirtyFlags only
 * records whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class NumberPickerDialogBinding extends NumberPickerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.closeButton, 1);
        viewIdMap.put(R.id.contentContainer, 2);
        // This id is read from the com.dorsalin.sdk R class while its neighbours come from the
        // app's own R. Only the int value matters as a map key.
        viewIdMap.put(com.dorsalin.sdk.R.id.title, 3);
        viewIdMap.put(R.id.number_picker, 4);
        viewIdMap.put(R.id.btn_done, 5);
    }

    private final ConstraintLayout root;

    public NumberPickerDialogBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includes, viewIdMap));
    }

    private NumberPickerDialogBinding(DataBindingComponent component, View root, final Object[] bindings) {
        // The Button in slot 5 goes first because it fills the parent's first view parameter. The
        // NumberPicker comes from slot 4 and the TextView from slot 3.
        super(component, root, 0
        , (android.widget.Button) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.NumberPicker) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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

    /**
     * Returns true for any id without storing the value, since there is nothing to bind.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
