/*
 * Binds a LinearLayout that holds one message TextView, with no variables or expressions.
 * mapBindings fills a two-slot array, with the message text found by id in slot 1 and the
 * container by tag in slot 0. invalidateAll marks the single dirty bit and requests a rebind, and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MessageTextBinding2 extends AskNhsNumberItemBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    /**
     * Holds -1 until the constructor calls invalidateAll, which replaces it with 1;
     * hasPendingBindings reports true for any nonzero value.
     */
    private long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.messageText, 1);
    }

    public MessageTextBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private MessageTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (TextView) bindings[1],
                (LinearLayout) bindings[0]);
        // Removes the container's binding tag once mapBindings has used it to fill slot 0.
        container.setTag(null);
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
        // Always false, because no variable ids are defined for this layout.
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
            dirtyFlags = 0;
        }
    }
}
