/*
 * Concrete data binding for a pharmacy details layout that has no variables: it only locates its
 * views and hands them to the superclass. The constructor maps the layout into fourteen slots and
 * passes thirteen of them up in the superclass's parameter order. invalidateAll then schedules one
 * pass of executeBindings, which just clears the dirty flag since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PharmacyDetailsBinding5 extends ProfileCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to a fixed slot in the array mapBindings fills, and slot 0 is the
        // root. The scrollView and title ids come from another module's R class rather than the
        // app's.
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.closeButton, 1);
        sViewsWithIds.put(com.dorsalin.sdk.R.id.scrollView, 2);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.contentContainer, 3);
        sViewsWithIds.put(com.dorsalin.sdk.R.id.title, 4);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pharmacy_title, 5);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.cardView, 6);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pharmacyName, 7);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.locationIcon, 8);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.locationName, 9);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.description, 10);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.progressBar, 11);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.btn_cancel, 12);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.buttonCta, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PharmacyDetailsBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PharmacyDetailsBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 12 is first and
        // slot 13 second. The casts and indexes must change together with sViewsWithIds.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[12]
                , (android.widget.Button) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ProgressBar) bindings[11]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the pass that clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected and the value is ignored.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind: zeroing the flags is the whole pass and makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

}
