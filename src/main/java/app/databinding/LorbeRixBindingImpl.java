/*
 * Binds an information layout to LayoutBaseBinding. Its ConstraintLayout root holds two
 * description texts, two bullet points each in its own container, a third description, a support
 * text, and a button row with a divider and a button. All eleven views come from the id map at
 * construction. There are no variables or expressions, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import uk.co.patient.rennevo.R;

public class LorbeRixBindingImpl extends LayoutBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.description_one, 1);
        sViewsWithIds.put(R.id.description_two, 2);
        sViewsWithIds.put(R.id.desc_point_container_1, 3);
        sViewsWithIds.put(R.id.description_point_1, 4);
        sViewsWithIds.put(R.id.desc_point_container_2, 5);
        sViewsWithIds.put(R.id.description_point_2, 6);
        sViewsWithIds.put(R.id.description_3, 7);
        sViewsWithIds.put(R.id.tv_reminder_support, 8);
        sViewsWithIds.put(R.id.button_container, 9);
        sViewsWithIds.put(R.id.bottom_divider, 10);
        sViewsWithIds.put(R.id.btn_about_medication_reminder, 11);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public LorbeRixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are twelve slots: the root in slot 0 plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LorbeRixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order, starting with slot 10 (bottom divider)
        // and slot 11 (button). Reordering the id map means checking every cast again.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the whole layout dirty. executeBindings resets it to zero,
                // after which hasPendingBindings returns false.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused and callers see false.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
