/*
 * Binds an error-state layout made of a message and a button, with no variables. The constructor
 * maps three slots into ActionButtonBinding's fields, clears the root's mapping tag and sets bit 1
 * through invalidateAll. executeBindings has nothing to apply and only clears that bit, so
 * hasPendingBindings is true only until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class ErrorStateBinding extends ActionButtonBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_error_state_message, 1);
        viewsWithIds.put(R.id.btn_error_state, 2);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public ErrorStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, which the superclass stores as buttonContainer; the
        // button comes from slot 2 and the message from slot 1, matching viewsWithIds.
        super(bindingComponent, root, 0, (Button) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.buttonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
