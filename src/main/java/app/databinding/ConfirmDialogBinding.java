/*
 * Binds a confirm dialog layout that has no data variables. The constructors find the root layout
 * and four child views, pass the children to the superclass, and mark the binding dirty. With no
 * variable or observable field to read, a rebind only clears the dirty flag, and setVariable turns
 * down every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class ConfirmDialogBinding extends DialogActionsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1–4 are filled from these ids,
     * and slot 0 holds the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.descriptionText, 2);
        sViewsWithIds.put(R.id.negativeButton, 3);
        sViewsWithIds.put(R.id.positiveButton, 4);
    }
    private final ConstraintLayout mRootLayout;

    /**
     * This initializer runs after the superclass constructor returns, and the constructor's
     * invalidateAll then replaces the value with 1.
     */
    private long mDirtyFlags = -1;
    public ConfirmDialogBinding(final DataBindingComponent bindingComponent, final View root) {
        // A count of 5 sizes the array for slot 0 plus the four mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (TextView) bindings[1]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag, so hasPendingBindings reports true until the scheduled
        // executeBindings has run.
        invalidateAll();
    }

    /**
     * Invalidates any flags that have been set, and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    /**
     * Returns {@code true} if there are pending bindings.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    protected boolean onFieldChange(final int modifiedFlag, final Object object, final int flag) {
        switch (modifiedFlag) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on data, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

}
