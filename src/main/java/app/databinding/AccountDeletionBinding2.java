/*
 * Binds the account deletion screen, whose root is a coordinator layout holding one included
 * password-confirmation layout. Static tables place the include at slot 1 and eleven views with
 * ids at slots 2 to 12 of a 13-slot array that mapBindings fills. The private constructor casts
 * those slots into the parent's view fields. The binding accepts no variables, so its dirty flags
 * only track pending work for itself and the include. executeBindings clears them and then runs
 * the include's pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Auto-generated binding class
 */
public class AccountDeletionBinding2 extends CoordinatorLayoutBinding {

    /**
     * The include table tells mapBindings which slot receives the nested binding, rather than a
     * plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count must equal the total slots (13) so that slot 0 for the root, slot 1 for the
        // include and slots 2 to 12 for the views each fit.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The first argument, 0, puts the include under the root's slot. The layout name, slot 1
        // and layout resource must line up index for index across the three arrays.
        sIncludes.setIncludes(0
            , new String[] {"fragment_account_deletion_confirm_pwd"}
            , new int[] {1}
            , new int[] {uk.co.patient.rennevo.R.layout.fragment_account_deletion_confirm_pwd});
        // These views carry ids but no binding expressions. The table maps each id to the slot the
        // constructor later casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.layout_delete_screen_warning_container, 2);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.img_close, 3);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.sv_content_layout_scroll_container, 4);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_title, 5);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_message1, 6);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_message2, 7);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_message3, 8);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_message4, 9);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.btn_layout, 10);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.bottom_divider, 11);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.btn_delete_account, 12);
    }

    // 1: confirmPwd
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point. mapBindings walks the root once and returns the filled slot array that
     * the private constructor consumes.
     */
    public AccountDeletionBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AccountDeletionBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The local field count of 1 reserves one observed field, which is the included binding.
        // The cast order must match the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (FragmentAccountDeletionConfirmPwdBinding) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout tag on the coordinator layout now that mapping is done; setRootTag
        // then tags the root with this binding.
        this.coordinatorLayout.setTag(null);
        // Registers this binding as the include's container, so a rebind requested by the include
        // is routed up to this binding.
        setContainedBinding(this.confirmPwd);
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single invalidate bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // Cascades so the include also rebinds fully.
        confirmPwd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; every call returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first; the include is asked only if this binding
        // has nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (confirmPwd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, the one field reserved by the count of 1.
        switch (localFieldId) {
            case 0 :
                return onChangeConfirmPwd((FragmentAccountDeletionConfirmPwdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfirmPwd(FragmentAccountDeletionConfirmPwdBinding ConfirmPwd, int fieldId) {
        // field id 0 stands for any change of the included binding
        switch (fieldId) {
            // Any change in the include sets bit 0x1 and returns true, so a rebind is scheduled.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Other field ids do not trigger a rebind.
            default : 
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work runs, so a change arriving during it sets fresh
            // bits and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings synchronously within this pass.
        executeBindingsOn(confirmPwd);
    }
}
