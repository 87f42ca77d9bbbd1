/*
 * Binds a row that shows a ContactDetails value. setDetails, called directly or through
 * setVariable with id 19, stores the model in SummaryRowBinding's model field, sets dirty bit 1
 * and requests a rebind. executeBindings takes and clears the flags under the lock. When bit 1 or
 * bit 2 is set, it writes details.getValue() into valueText. invalidateAll sets bit 2, so the
 * first pass writes the text even before any model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.booking3.ContactDetails;
import uk.co.patient.rennevo.R;

public class DetailsHeaderBinding extends SummaryRowBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only tv_details_header, at slot 2, is found by id; slot 0 is the root and slot 1 has no
     * entry in this table.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_details_header, 2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public DetailsHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private DetailsHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        // Clears the mapping tags on the root container and on the bound text view once the slots
        // are filled.
        this.rowContainer.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            setDetails((ContactDetails) variable);
        } else {
            // Any id other than 19 returns false without changing state.
            return false;
        }
        return true;
    }

    public void setDetails(ContactDetails details) {
        this.model = details;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String modelReadableValue = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContactDetails details = this.model;
        boolean contactDetailsFlag = (3 & dirtyFlags) != 0;
        // A null model leaves the value null, and setText with null empties the text view instead
        // of skipping it.
        if (contactDetailsFlag && details != null) {
            modelReadableValue = details.getValue();
        }
        if (contactDetailsFlag) {
            TextViewBindingAdapter.setText(this.valueText, modelReadableValue);
        }
    }
}
