/*
 * Binds a prescriptions screen: a ConstraintLayout root holding a progress bar, an empty-or-error
 * message, a RecyclerView, a new-order row with its button, and a divider. No variables are
 * declared. After construction the only state is a one-bit dirty flag, which invalidateAll sets
 * and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.patient.rennevo.R;

public class PrescriptionsBinding2 extends ListPanelBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsIdMap = new SparseIntArray();

    static {
        viewsIdMap.put(R.id.pbPrescriptions, 1);
        viewsIdMap.put(R.id.emptyErrorMessage, 2);
        viewsIdMap.put(R.id.rvPrescriptions, 3);
        viewsIdMap.put(R.id.newOrderLayout, 4);
        viewsIdMap.put(R.id.titleDivider, 5);
        viewsIdMap.put(R.id.newOrderButton, 6);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public PrescriptionsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsIdMap));
    }

    private PrescriptionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the parent: 2 message, 6 button, 4 new-order row, 1 progress
        // bar, 3 list, 5 divider; titleDivider is cast only to View, so any view type fits there.
        super(bindingComponent, root, 0, (TextView) bindings[2], (Button) bindings[6], (LinearLayout) bindings[4], (ProgressBar) bindings[1], (RecyclerView) bindings[3], (View) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and requests a rebind; until executeBindings runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
            // The check takes the same lock that invalidateAll and executeBindings use to write
            // the flag.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flag.
            dirtyFlags = 0;
        }
    }
}
