/*
 * Looks up a list layout's title and RecyclerView and passes them to RecyclerListBinding3, keeping
 * the root ConstraintLayout in its own field. No variables are bound here. executeBindings only
 * clears the dirty flags, and setVariable turns every id down, so rebind passes leave the views as
 * they are.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class SubHubBindingImpl extends RecyclerListBinding3  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root. The title takes slot 1 and the RecyclerView slot 2, which the super
        // call reads in reverse order.
        sViewsWithIds.put(R.id.tv_sub_hub_title, 1);
        sViewsWithIds.put(R.id.rv_sub_hub_article, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public SubHubBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubHubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title is cast to LatoBlackTextView, so the cast fails at runtime if the layout holds
        // a different class there.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.rennevo.util.ui.LatoBlackTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1, so hasPendingBindings stays true until the first executeBindings clears
        // it.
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
        // Only resets the flags, since no view depends on any variable.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
