/*
 * Finds the views of a clinician selection screen by id and hands them to the superclass. Nine
 * views are located by id, and the RelativeLayout root sits in slot 0. No variable is bound, so a
 * rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.appointments.widget.NoSwipeViewPager;

import uk.co.patient.rennevo.R;

public class ClinicianSelectBinding extends PagerScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts placeholder = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to one slot from 1 to 9. The constructor casts every slot to the type the
        // superclass expects, so a view whose type differs fails with a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_appointment_time, 1);
        sViewsWithIds.put(R.id.tv_selected_month, 2);
        sViewsWithIds.put(R.id.indicatorList, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.vp_clinicians, 5);
        sViewsWithIds.put(R.id.selected_clinician_next_container, 6);
        sViewsWithIds.put(R.id.tv_selected_clinician, 7);
        sViewsWithIds.put(R.id.tv_appointment_date, 8);
        sViewsWithIds.put(R.id.btn_clinician_select_next, 9);
    }

    public ClinicianSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, placeholder, sViewsWithIds));
    }
    private ClinicianSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (Button) bindings[9]
            , (View) bindings[4]
            , (RecyclerView) bindings[3]
            , (ProgressBar) bindings[1]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (NoSwipeViewPager) bindings[5]
            );
        // Clears the root's binding tag after mapping; the other views were found by id.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, so callers see that this binding takes no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so this pass only clears the flag set by invalidateAll. After it runs,
     * hasPendingBindings reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
