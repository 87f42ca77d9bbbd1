/*
 * Concrete binding for a records-history layout under a LinearLayout root: a link text, a progress
 * bar, a records container holding a title and a RecyclerView, and a no-records container. The
 * layout declares no variables, so binding reduces to mapping views once. The public constructor
 * fills a seven-slot array from sViewsWithIds, and the private constructor casts the slots into
 * the superclass fields. executeBindings only clears the flag that invalidateAll sets, which keeps
 * hasPendingBindings accurate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.patient.rennevo.R;

public class WelteTorBinding extends FragmentGpWelteTorHistoryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 are mapped by id, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_gp_shared_record_description_link, 1);
        sViewsWithIds.put(R.id.pb_records_history, 2);
        sViewsWithIds.put(R.id.records_container, 3);
        sViewsWithIds.put(R.id.tv_shared_records_title, 4);
        sViewsWithIds.put(R.id.rv_shared_records_history, 5);
        sViewsWithIds.put(R.id.container_no_records, 6);
    }

    /**
     * -1 until the constructor's invalidateAll sets it to 0x1; executeBindings then clears it to
     * 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public WelteTorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // With no variables there are no views to update, so clearing the flags is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag used here. requestRebind schedules executeBindings, which
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    private WelteTorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Casts follow the superclass parameter order, not the slot order: slot 1 (link text)
        // comes first, then slot 6 (no-records container), 2, 3, 5 and 4.
        super(bindingComponent, root, 0
              , (TextView) bindings[1]
              , (LinearLayout) bindings[6]
              , (ProgressBar) bindings[2]
              , (LinearLayout) bindings[3]
              , (RecyclerView) bindings[5]
              , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag data binding places on the root; setRootTag then records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the flag.
        invalidateAll();
    }

}
