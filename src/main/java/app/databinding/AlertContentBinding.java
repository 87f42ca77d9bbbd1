/*
 * Binds an alert layout whose root is a scroll view holding a text view and a button. It hands
 * those two views to the superclass and keeps the root for itself. No variables or observable
 * fields are declared, so a binding pass only clears the dirty flag. The constructor maps three
 * view slots, tags the root with this binding and calls invalidateAll, which sets the flag and
 * requests a rebind. executeBindings then resets the flag to zero, which is what
 * hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class AlertContentBinding extends TriageAlertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_alert_content, 1);
        sViewsWithIds.put(R.id.btn_action, 2);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollAlertRoot;

    private long mDirtyFlags = -1L;

    public AlertContentBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
                               @NonNull final View root) {
        // The slot count 3 covers indexes 0 to 2 read by the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AlertContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (TextView) bindings[1]
            );
        this.scrollAlertRoot = (ScrollView) bindings[0];
        this.scrollAlertRoot.setTag(null);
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
        // No variable ids are recognised, so every id is rejected with false.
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
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
