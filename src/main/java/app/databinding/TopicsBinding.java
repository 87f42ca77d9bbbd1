/*
 * Binds a topics screen whose FrameLayout root holds an included error-state layout, a
 * RecyclerView and a ProgressBar. The included layout's binding is registered as a contained
 * binding and watched as local field 0. invalidateAll and hasPendingBindings pass through to it,
 * and executeBindings runs its pending bindings after clearing this binding's own flags. Dirty bit
 * 1 records a change in the include and bit 2 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class TopicsBinding extends RecyclerListBinding7 {
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // Four slots in all: the include is declared under root slot 0 and its binding lands in
        // slot 1, while the list and the progress bar take slots 2 and 3 by id.
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"view_error_state"},
                new int[]{1}, new int[]{uk.co.patient.rennevo.R.layout.view_error_state});

        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.rv_topics, 2);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.pb_topics, 3);
    }

    public TopicsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private TopicsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed as localFieldCount reserves one observed field, slot 0, for the included
        // binding that onFieldChange handles.
        super(bindingComponent,
                root,
                1,
                (ActionButtonBinding) bindings[1],
                (ProgressBar) bindings[3],
                (RecyclerView) bindings[2]);
        // Makes the include send its rebind requests through this binding instead of scheduling
        // its own.
        setContainedBinding(emptyStateInclude);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        emptyStateInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyStateInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyState(ActionButtonBinding EmptyState, int fieldId) {
        // Only field id 0 sets bit 1 and reports the change as handled; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyState((ActionButtonBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(emptyStateInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
