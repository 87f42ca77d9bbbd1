/*
 * Binds a toast layout: the message text view goes to the parent, and the root LinearLayout is
 * kept locally. With no variables, a binding pass only resets the dirty flag. The constructor maps
 * the view into a two-slot array, clears the root's binding tag, attaches the binding to the view
 * and invalidates, so hasPendingBindings reports true until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class ToastMessageBinding extends MessageToastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The message text is found by id into slot 1; slot 0 is the tagged root.
        viewsWithIds.put(R.id.tv_toast_message, 1);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public ToastMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    private ToastMessageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout =  (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so clearing the flag under the lock is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Schedules a pass whose only effect is to reset the flag to 0.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as not handled.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed.
        return false;
    }

}
