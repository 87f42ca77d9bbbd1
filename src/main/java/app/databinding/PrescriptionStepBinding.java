/*
 * Holds view references for a layout with no bindable variables. mapBindings fills six slots, five
 * views go to the base class, and the root LinearLayout stays local. Dirty bits only record that a
 * pass is pending, and executeBindings clears them without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class PrescriptionStepBinding extends FragmentContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set until the constructor's invalidateAll stores 1.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mRoot;

    static {
        // Slots 1 to 5 come from these ids, and slot 0, the root, is found by tag.
        sViewsWithIds.put(R.id.vg_proxy_user_alert, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_prescription_step_title, 3);
        sViewsWithIds.put(R.id.title_divider, 4);
        sViewsWithIds.put(R.id.container_fragment, 5);
    }

    public PrescriptionStepBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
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
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    private PrescriptionStepBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[5],
                (View) bindings[4],
                (Toolbar) bindings[2],
                (TextView) bindings[3],
                (FrameLayout) bindings[1]);
        this.mRoot = (LinearLayout) bindings[0];
        // The root was found by tag, so its tag is cleared once the reference is held.
        this.mRoot.setTag(null);
        this.setRootTag(root);
        // Leaves one pass pending right after construction.
        invalidateAll();
    }
}
