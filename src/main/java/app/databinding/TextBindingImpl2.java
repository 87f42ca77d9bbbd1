/*
 * Binds a single String label to a TextView that is the layout's root. setText, and setVariable
 * with id 215, store the label, mark bit 1 and request a rebind; invalidateAll marks bit 2.
 * executeBindings clears the bits under the lock and applies the label when either is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextBindingImpl2 extends TextBinding  {


    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null, so no views are mapped by id; the one slot holds the root TextView.
     */
    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags = -1L;

    public TextBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    private TextBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is both the root and the label view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.labelView.setTag(null);
        setRootTag(root);
        // Forces the first pass, which applies a null label until one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies the 0x3 mask, so the label is reapplied on the next pass.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false ;    }

    /**
     * Stores the label before marking bit 1, so the rebind requested here reads the new value;
     * setVariable routes id 215 here.
     */
    public void setText(@Nullable String label) {

        this.label = label;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a label set during this pass is applied
        // on the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String label = this.label;
        // Runs on a new label or a full refresh; a null label clears the text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 215 is accepted and cast to String; another type throws ClassCastException and
        // other ids return false.
        boolean variableSet = true;
        if (215 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
