/*
 * Binds a card layout of 18 slots that includes one nested layout, bound as a
 * ButtonImageTextBinding in slot 2 inside the CardView in slot 1, and declares no variables of its
 * own. Its live work is relaying to that nested binding. invalidateAll and hasPendingBindings
 * reach into it, a change report from it sets a local bit, and executeBindings clears the local
 * bits and then runs the nested pass. Bit 0x1 marks a change reported by the nested binding, and
 * 0x2 forces a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class PrescriptionCardBinding extends OrderStatusBinding2{
    /**
     * Layout slot 1 includes home_section_no_value, whose binding lands in slot 2. The 18 is the
     * total slot count and must match the count passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(1
            , new String[] {"home_section_no_value"}
            , new int[] {2}
            , new int[] {uk.co.patient.rennevo.R.layout.home_section_no_value});
        // Plain views with no expressions take slots 3 to 17. The title id comes from a different
        // R class than the rest, so a change to either R set can change which view a slot
        // receives.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorsalin.sdk.R.id.title, 3);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.requestPrescriptionButton, 4);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.section_error_state, 5);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pb_prescription, 6);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.contentLayout, 7);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.medicationCard, 8);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.requestStatusText, 9);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.orderProgressView, 10);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.statusColor, 11);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.noOfMedication, 12);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.layout_activate_your_pharmacy_parent, 13);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.activateYourPharmacy, 14);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.viewDetail, 15);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.alvoNiaUpsellDialog, 16);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.viewAllText, 17);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;

    public PrescriptionCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PrescriptionCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case in onFieldChange.
        // Slots are passed in the superclass's parameter order: swapping two views of the same
        // type would misassign them without any error, while a type mismatch fails at the cast.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (com.rennevo.prescriptions.view.OrderProgressView) bindings[10]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (app.databinding.ButtonImageTextBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[15]
                );
        this.topCard.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers orderItem as a child of this binding, so it is driven as part of this one.
        setContainedBinding(this.orderItem);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the force bit and also invalidates the nested binding, so both rebind on
                // the next pass.
                mDirtyFlags = 0x2L;
        }
        orderItem.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id is rejected with false.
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
        // Pending work in the nested binding counts as pending here, so anything waiting on this
        // binding also waits on it.
        if (orderItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included ButtonImageTextBinding; any other local field id
                // is ignored.
                return onChangeNoValue((app.databinding.ButtonImageTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoValue(app.databinding.ButtonImageTextBinding noValue, int fieldId) {
        // Only field id 0 marks this binding dirty. Any other field id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads the bits, so they are simply cleared before the nested binding
            // is run through executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(orderItem);
    }
}
