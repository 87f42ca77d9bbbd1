/*
 * Holds view references for a layout with no bindable variables. mapBindings fills seven slots,
 * six views go to the base class, and the root RelativeLayout stays local. The dirty bits only
 * mark that a pass is pending, and executeBindings clears them without writing anything to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.patient.rennevo.R;

public class SelectBranchBinding extends ListWithLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 come from these ids, and slot 0, the root, is found by tag.
        sViewsWithIds.put(R.id.pb_branches, 1);
        sViewsWithIds.put(R.id.tv_select_branch_title, 2);
        sViewsWithIds.put(R.id.tv_select_branch_description, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.rv_branches, 5);
        sViewsWithIds.put(R.id.txt_footer, 6);
    }

    /**
     * This field is declared after the static block, but instance initializers still run before
     * the constructor body, so invalidateAll overwrites this -1 with 1.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mRoot;


    public SelectBranchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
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
            // 1 is the only bit used. hasPendingBindings stays true until the next pass clears it.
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

    private SelectBranchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[4],
                (ProgressBar) bindings[1],
                (RecyclerView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[6]);
        this.mRoot = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mRoot.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
