/*
 * Holds view references for a layout that declares no bindable variables. mapBindings fills
 * fourteen slots, thirteen views go to the base class, and the root LinearLayout is kept locally.
 * The dirty bits only track whether a pass is pending, and executeBindings clears them without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.booking.messages.BookingMessage;

import com.rennevo.base.view.NominatedPharmacyView;

public class NominatedPharmacyBinding extends NominatedPharmacyItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout mRoot;

    static {
        // Slots 1 to 13 come from these ids, and slot 0, the root, is found by tag.
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_pharmacy_title, 1);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tvEditButton, 2);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pb_nominated_pharmacy, 3);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.disclaimerText, 4);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.emptyNominatedPharmacyLayout, 5);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.nominated_empty_state, 6);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_nominated_empty_title, 7);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.btn_nominate_pharmacy, 8);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pharmacyDetailsLayout, 9);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.removeImageButton, 10);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pharmacyDetails, 11);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.changePharmacyText, 12);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tvDeleteMessage, 13);
    }

    public NominatedPharmacyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits under the lock is the whole pass, and afterwards hasPendingBindings
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so a caller setting any variable by id gets false.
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
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit this class sets. Any nonzero value keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // No observed fields exist, since the constructor passes a count of 0, so no field
                // change triggers a rebind.
                return false;
        }
        return false;
    }

    @Override
    public void setViewModel(BookingMessage viewModel) {
        // Only stores the reference: no dirty bit is set, no observer is notified and no rebind is
        // requested.
        this.viewModel = viewModel;
    }

    private NominatedPharmacyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[8],
                (TextView) bindings[12],
                (TextView) bindings[4],
                (ConstraintLayout) bindings[5],
                (CardView) bindings[6],
                (ProgressBar) bindings[3],
                (NominatedPharmacyView) bindings[11],
                (ConstraintLayout) bindings[9],
                (ImageView) bindings[10],
                (TextView) bindings[13],
                (TextView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[1]);
        this.mRoot = (LinearLayout) bindings[0];
        // The root was found by tag, so its tag is cleared once the reference is held.
        this.mRoot.setTag(null);
        this.setRootTag(root);
        // Leaves one pass pending right after construction.
        invalidateAll();
    }
}
