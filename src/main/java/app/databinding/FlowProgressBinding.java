/*
 * Binds a flow-progress layout that has no variables. The public constructor walks the inflated
 * tree once into a five-slot array, and the private one hands the typed views to
 * ProgressOverlayBinding. setVariable and onFieldChange always report nothing handled, so a rebind
 * only clears the dirty flag and never writes to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class FlowProgressBinding extends ProgressOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array, giving slots 1 to 4; slot 0 is the
        // root layout, so there are five slots in all.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(uk.co.patient.rennevo.R.id.text_steps_title, 1);
        viewsWithIds.put(R.id.progress_container, 2);
        viewsWithIds.put(R.id.progress_steps, 3);
        viewsWithIds.put(R.id.tv_flow_progress_description, 4);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts at -1 so every bit reads as dirty and hasPendingBindings returns true from
     * construction.
     */
    private long dirtyFlags = -1L;

    public FlowProgressBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private FlowProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        // views
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on the root layout, then setRootTag stores this
        // binding on the root view, and invalidateAll schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
