/*
 * Binds a prescription request row whose only variable is a progress flag. setProgressVisible
 * stores it, marks bit 0x1 and notifies id 209, and executeBindings then shows or hides stateText,
 * separator and noteText together. invalidateAll marks bit 0x2, and a pass does its work on either
 * bit through the 0x3 mask. The superclass receives nineteen views from the mapped slots and owns
 * the flag field, while this class keeps the root layout and the flag bookkeeping.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.prescriptions.view.OrderProgressView;

import uk.co.patient.rennevo.R;

public class PrescriptionBinding extends PrescriptionRequestBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the mapped views; the superclass constructor takes no argument for it, so it is
     * held here.
     */
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public PrescriptionBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty slots, indexes 0 to 19, the highest being R.id.action.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private PrescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 3 have no entry in sViewsWithIds and are found through binding tags; all
        // other slots are found by id.
        super(bindingComponent, root, 0, (TextView) bindings[19],
                (TextView) bindings[18],
                (View) bindings[17],
                (View) bindings[12],
                (TextView) bindings[16],
                (TextView) bindings[15],
                (OrderProgressView) bindings[5],
                (TextView) bindings[3],
                (View) bindings[1],
                (TextView) bindings[2],
                (LinearLayout) bindings[13],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (View) bindings[9],
                (TextView) bindings[4],
                (TextView) bindings[14],
                (RecyclerView) bindings[8],
                (TextView) bindings[6],
                (View) bindings[7]

        );

        mDirtyFlags = -1L;

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        stateText.setTag(null);
        separator.setTag(null);
        noteText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setProgressVisible(boolean progressVisible) {
        this.progressVisible = progressVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int progressVisibilityVisibility = 0;
        boolean progressVisibility = false;

        // Reading and clearing under the lock means a flag set during the pass survives for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released; a value written later still leaves its 0x1 bit for
        // another pass.
        boolean productVisibility = this.progressVisible;

        if ((dirtyFlags & 0x3L) != 0) {
            progressVisibility = productVisibility;

            if ((dirtyFlags & 0x3L) != 0) {
                if (progressVisibility) {
                    dirtyFlags |= 0x8L; // 8
                } else {
                    dirtyFlags |= 0x4L; // 4
                }
            }
            // true gives View.VISIBLE and false gives View.GONE, the same value for all three
            // views.
            progressVisibilityVisibility = progressVisibility ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            stateText.setVisibility(progressVisibilityVisibility);
            separator.setVisibility(progressVisibilityVisibility);
            noteText.setVisibility(progressVisibilityVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 209, the id setProgressVisible notifies, is accepted; the cast unboxes, so the
        // variable must be a non-null Boolean.
        if (209 == variableId) {
            setProgressVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs the flags; 0x2 alone still passes the 0x3 test, so all three
            // visibilities are reapplied.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids fill slots 4 to 19.
        sViewsWithIds.put(R.id.requestStatusText, 4);
        sViewsWithIds.put(R.id.orderProgressView, 5);
        sViewsWithIds.put(R.id.statusDescription, 6);
        sViewsWithIds.put(R.id.titleDivider, 7);
        sViewsWithIds.put(R.id.rvDrugs, 8);
        sViewsWithIds.put(R.id.prescriptionTypeDivider, 9);
        sViewsWithIds.put(R.id.prescriptionTitle, 10);
        sViewsWithIds.put(R.id.prescriptionDetails, 11);
        sViewsWithIds.put(R.id.dateDivider, 12);
        sViewsWithIds.put(R.id.prescriptionDetailLayout, 13);
        sViewsWithIds.put(R.id.requestedDate, 14);
        sViewsWithIds.put(R.id.internalOrder, 15);
        sViewsWithIds.put(R.id.externalOrder, 16);
        sViewsWithIds.put(R.id.actionDivider, 17);
        sViewsWithIds.put(R.id.actionDetails, 18);
        sViewsWithIds.put(R.id.action, 19);

    }
}
