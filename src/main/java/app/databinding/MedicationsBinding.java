/*
 * Binds a medications list layout, made of a progress bar, an empty-or-error message and a
 * RecyclerView inside a root LinearLayout, with no variables or binding expressions. The
 * constructor hands the three id-mapped views to the base class and keeps the root privately.
 * invalidateAll marks one pending bit that executeBindings simply clears, so what the views show
 * is left entirely to the code using the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.patient.rennevo.R;

public class MedicationsBinding extends RecyclerListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.pb_medications, 1);
        sViewsWithIds.put(R.id.emptyErrorMessage, 2);
        sViewsWithIds.put(R.id.rv_medications, 3);
        sIncludes = null;
    }

    /**
     * Root from slot 0, which the base class does not expose; its binding tag is cleared once it
     * is captured.
     */
    private final LinearLayout rootLayout;

    public MedicationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MedicationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (ProgressBar) bindings[1],
                (RecyclerView) bindings[3]);
        mDirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This layout declares no variables, so every id is rejected.
     */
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

    /**
     * Overwrites the constructor's all-bits value with 0x1; hasPendingBindings stays true until
     * executeBindings runs.
     */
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
