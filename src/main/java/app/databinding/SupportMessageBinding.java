/*
 * Binds a support message card made of a CardView root holding one TextView, with no variables or
 * expressions. mapBindings fills two slots, the text by id in slot 1 and the card by tag in slot
 * 0, and both are passed to the superclass. invalidateAll sets one dirty bit and requests a
 * rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SupportMessageBinding extends CardBinding3 {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * Holds -1, so everything reads as dirty, until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.tv_support_message, 1);
    }

    public SupportMessageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private SupportMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (CardView) bindings[0],
                (TextView) bindings[1]);
        // Removes the card's binding tag after mapBindings has used it.
        card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Once this is zeroed, hasPendingBindings reports false until invalidateAll runs
            // again.
            dirtyFlags = 0;
        }
    }
}
