/*
 * Binds a cancel-request layout that has no variables or expressions; it only locates its views
 * and hands them to the ValidatedInputBinding superclass. The dirty-flag methods follow the data
 * binding lifecycle, and executeBindings has nothing to write, so it just clears the flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.patient.rennevo.R;

public class CancelRequestBinding extends app.databinding.ValidatedInputBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedViews = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.et_cancel_reason, 2);
        sViewsWithIds.put(R.id.pb_cancel_request, 3);
        sViewsWithIds.put(R.id.btn_delete_request, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public CancelRequestBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ScrollView and 1 to 4 come from the id table; the private
        // constructor casts them in the superclass's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedViews, sViewsWithIds));
    }

    private CancelRequestBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (com.rennevo.validation.widget.ValidatedEditTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; it keeps hasPendingBindings
                // true until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised, so every call returns false and the value is ignored.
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
    protected void executeBindings() {
        // Clearing the flags is the only effect, which makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;;
}
