/*
 * Finds the views of an options list layout and passes eight of them to ProgressListBinding,
 * keeping only the root RelativeLayout for itself. It binds no variables. setVariable rejects
 * every id, and executeBindings only clears the dirty flag, so a rebind changes nothing on screen.
 * invalidateAll and the constructor still set a flag, which makes hasPendingBindings true until
 * the next pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class OptionsBindingImpl extends ProgressListBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id takes a slot from 1 to 8; slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.tv_options_title, 1);
        sViewsWithIds.put(R.id.options_divider, 2);
        sViewsWithIds.put(R.id.rv_options, 3);
        sViewsWithIds.put(R.id.pb_options, 4);
        sViewsWithIds.put(R.id.tv_no_options, 5);
        sViewsWithIds.put(R.id.btn_sign_out, 6);
        sViewsWithIds.put(R.id.tv_sign_out, 7);
        sViewsWithIds.put(R.id.tv_app_version, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public OptionsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Nine slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass's parameters, not the slot numbers: slots 6, 2, 4, 3, 8, 5,
        // 1 and then 7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the only flag bit, 0x1, so one pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised, so every call reports false.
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
        long dirtyFlags = 0;
        // Clearing the flags is all a pass does; afterwards hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
