/*
 * Binds the nominated pharmacy view layout, which has no variables or binding expressions.
 * mapBindings fills a 14-slot array: slot 0 is the root ConstraintLayout and slots 1 to 13 come
 * from the id table. The private constructor casts them into the parent's fourteen view fields.
 * The dirty flags only record that a first pass is pending; executeBindings clears them and writes
 * nothing to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the select pharmacy from pharmacy root list view
 */

public class PharmacyDetailsBinding6 extends ViewNominatedPharmacyBinding {

    /**
     * No includes; every child is found through the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot index the constructor casts. Changing a slot number here
        // requires the matching change in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pharmacyDetails, 1);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pharmacyNameText, 2);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.alvoNiaText, 3);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.iconClock, 4);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pharmacyTimeText, 5);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.timeSchedule, 6);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.scheduleArrow, 7);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.iconLocation, 8);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pharmacyLocationText, 9);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.getDirections, 10);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.phoneIcon, 11);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.phoneText, 12);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.enableAlvoNiaUpdates, 13);
    }

    /**
     * Starts all-ones so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 14 equals the root slot plus the thirteen id slots.
     */
    public PharmacyDetailsBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PharmacyDetailsBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: slot 13 comes
        // first and slot 0 is the eleventh argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            );
        // Clears the layout tag on the root container once mapping is done.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, meaning a full pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; every call returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since no view values are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
