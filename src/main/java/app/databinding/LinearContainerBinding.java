/*
 * Binds a layout made of a single LinearLayout with no variables, so the class only tracks whether
 * a pass is pending. invalidateAll sets one flag bit and requests a rebind, and executeBindings
 * clears that bit without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearContainerBinding extends SingleLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    public LinearContainerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The array has one slot, the linear layout at index 0, which is found by its binding tag.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, includes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flags. hasPendingBindings then stays
            // false until the next invalidateAll.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // The layout has no variables, so every id is rejected.
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private LinearContainerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag marker that mapBindings used to find the view; setRootTag then links this
        // binding to the root view.
        this.mSingleContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
