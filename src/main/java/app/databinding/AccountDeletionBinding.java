/*
 * Wires an inflated FrameLayout-rooted view tree into ProgressLoaderBinding and binds no
 * variables. The constructor has mapBindings collect the root and eleven views found by id into a
 * twelve-slot array. It casts them in the order the parent constructor expects and then marks the
 * binding dirty. Later passes only clear that flag, because no view value is computed here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class AccountDeletionBinding extends ProgressLoaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, so these
        // run 1 to 11, and the size passed to mapBindings must stay one more than the highest
        // slot.
        viewIdMap.put(R.id.account_deletion_loader_container, 1);
        viewIdMap.put(R.id.appCompatImageView, 2);
        viewIdMap.put(R.id.tv_goodbye, 3);
        viewIdMap.put(R.id.tv_sorry_msg, 4);
        viewIdMap.put(R.id.pb_init, 5);
        viewIdMap.put(R.id.account_deletion_success_container, 6);
        viewIdMap.put(R.id.img_logo, 7);
        viewIdMap.put(R.id.tv_success_msg, 8);
        viewIdMap.put(R.id.tv_success_msg1, 9);
        viewIdMap.put(R.id.tv_feedback_label, 10);
        viewIdMap.put(R.id.btn_close_account, 11);
    }

    private final FrameLayout root;

    public AccountDeletionBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, includes, viewIdMap));
    }

    private AccountDeletionBinding(DataBindingComponent component, View root, final Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 1 comes
        // first, then slot 6, then slot 2. A cast that does not match the inflated view's type
        // throws ClassCastException while this binding is being built.
        super(component, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.Button) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (com.rennevo.util.ui.DotLoaderView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (com.rennevo.util.ui.LatoBlackTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set dirtyFlags to all ones. It narrows the
        // flags to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view takes a bound value, so a pass only clears the flags. hasPendingBindings then
     * reports false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
