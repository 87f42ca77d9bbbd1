/*
 * Concrete binding for a triage summary list: mapBindings finds the root, a progress bar, an error
 * text and a recycler view, and the constructor passes them to RecordsListBaseBinding. The layout
 * has no variables, so setVariable rejects every id and executeBindings only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class TriageSummaryBinding extends RecordsListBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The three ids take slots 1 to 3 and slot 0 is the root, giving the array size 4 used below.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.pb_summary, 1);
        viewIdMap.put(R.id.tv_triage_summary_error, 2);
        viewIdMap.put(R.id.rv_triage_summary, 3);
    }

    private final LinearLayout rootLayout;


    private long dirtyFlags = -1L;

    public TriageSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding. mapBindings(bindingComponent, view, 4,
                includes, viewIdMap));
    }
    private TriageSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Cast order follows the parent constructor: slot 1 progress bar, slot 3 recycler view,
        // then slot 2 error text.
        super(
                bindingComponent, view, 0, (android.widget.ProgressBar) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[2]


        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        // Sets the flag to 1 and requests the first rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    
    }

}
