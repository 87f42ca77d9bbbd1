/*
 * Binds a bottom-sheet layout with a CoordinatorLayout root to ProgressListBaseBinding. The layout
 * has a close icon, a button row with an OK button and two dividers, a progress bar, and a
 * scrolling content area with a title, a description and a medication RecyclerView. All eleven
 * views are found by id into slots 1 to 11 at construction. Nothing is bound by expression, so
 * invalidateAll and executeBindings only set and clear one dirty bit.
 */
package app.databinding;

import android.view.View;

import uk.co.patient.rennevo.R;

public class BottomSheetBindingImpl extends ProgressListBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.button_container, 2);
        sViewsWithIds.put(R.id.bottom_divider, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.btn_ok, 5);
        sViewsWithIds.put(R.id.top_divider, 6);
        sViewsWithIds.put(R.id.svContent, 7);
        sViewsWithIds.put(R.id.contentContainer, 8);
        // This id comes from com.dorsalin.sdk.R, not the app's R. The view in slot 9 is looked up
        // by that library id.
        sViewsWithIds.put(com.dorsalin.sdk.R.id.title, 9);
        sViewsWithIds.put(R.id.rv_medication_list, 10);
        sViewsWithIds.put(R.id.description, 11);
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRoot;

    public BottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are twelve slots: slot 0 is the root and slots 1 to 11 follow the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // slot 3 (bottom divider) comes first and slot 6 (top divider) comes last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            );
        this.mRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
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
        // The layout's variables are set through the typed setters; no BR ids exist.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from construction until the first executeBindings, because
            // invalidateAll leaves bit 0x1 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares no observed local fields (count 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
