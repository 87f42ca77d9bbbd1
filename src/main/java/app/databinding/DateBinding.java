/*
 * Binds a layout of a container and two text views that has no bound variables. The superclass
 * holds the views; this class only maps the two views found by id and keeps the dirty flag that
 * data binding needs. invalidateAll sets bit 0x1 and requests a rebind, executeBindings just
 * clears the flags, and hasPendingBindings reports whether that clearing is still to come.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class DateBinding extends InfoRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Sends R.id.tv_month to slot 1 and R.id.tv_day to slot 2; slot 0, the container, is found
     * through its binding tag, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public DateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[1]

        );

        mDirtyFlags = -1L;
        container.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so a pass only marks the work as done.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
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
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_month, 1);
        sViewsWithIds.put(R.id.tv_day, 2);

    }
}
