/*
 * Binds a layout that includes a schedule layout and shows or hides two text views by one Boolean.
 * The private constructor passes 34 mapped slots, including the included ViewScheduleBinding, to
 * the superclass, then registers that include so its changes arrive in onFieldChange. setSelected
 * or setVariable store the Boolean, mark dirty bit 0x2 and request a rebind; executeBindings then
 * copies and clears the flags under the lock, sets both views' visibility and runs the include's
 * pending bindings. invalidateAll and hasPendingBindings cover this binding and the include
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NominatePharmacyBinding extends AppointmentDetailBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized by slot count like the bindings array; entry 3 is the parent view whose child slot
        // 4 is filled from the view_schedule layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The includedBinding view_schedule layout fills slot 4 as a ViewScheduleBinding rather than a
        // plain view.
        sIncludes.setIncludes(3
            , new String[] {"view_schedule"}
            , new int[] {4}
            , new int[] {uk.co.patient.rennevo.R.layout.view_schedule});
        // Slots 1 to 4 have no id entry here: 1 to 3 come from their binding tags, and 4 comes
        // from the include table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.closeButton, 5);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pharmacyName, 6);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.alvoNiaIndicatorText, 7);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.locationIcon, 8);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.titleDivider, 9);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.locationName, 10);
        // This id is from another R class, so the layout must use exactly that id for slot 11 to
        // be filled.
        sViewsWithIds.put(com.dorsalin.sdk.R.id.scrollView, 11);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.alvoNiaIntroLayout, 12);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.spDivider, 13);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.spCurrentlyNominatedPharmacyText, 14);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.medicationPoints, 15);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.textViewDescriptionTwo, 16);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pharmacyDetailsTextOne, 17);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.descriptionThree, 18);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pharmacyDetailsTextTwo, 19);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.scheduleDivider, 20);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.nominatePharmacyLayout, 21);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.nominatedPharmacyDescription, 22);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.nominatedPharmacyConsentTitle, 23);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.nominatePharmacyDeclarationText, 24);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.nominatePharmacySecondDeclarationText, 25);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.askNhsNumberLayout, 26);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.checkNhsNumberText, 27);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.consentSwitch, 28);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.useNhsNumberTermFirstSection, 29);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.useNhsNumberTerms, 30);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.progressBar, 31);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.divider, 32);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.buttonCta, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout6;

    public NominatePharmacyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private NominatePharmacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable local: the includedBinding binding, which onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.Button) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Switch) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[32]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[31]
            , (android.view.View) bindings[20]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (ViewScheduleBinding) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            );
        // The root and the views found by tag have their binding tags cleared, since mapBindings
        // no longer needs them once the slots are filled.
        this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.contentLayout.setTag(null);
        // Registers the includedBinding binding so its changes reach onFieldChange and it is rebound
        // together with this one.
        setContainedBinding(this.includedBinding);
        this.secondaryText.setTag(null);
        this.extraText.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll calls into
        // includedBinding and requests a rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate bit; executeBindings tests 0x6, so the visibility
                // is reapplied even when selected was never set.
                mDirtyFlags = 0x4L;
        }
        // The includedBinding binding keeps its own dirty state, so it must be invalidated separately.
        includedBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only property id 67 is accepted, and its value is cast to Boolean, so a non-Boolean
        // object throws ClassCastException; any other id returns false and stores nothing.
        if (67 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the includedBinding binding also counts, so a pending-bindings check does not
        // report false while the include still needs a rebind.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the includedBinding ViewScheduleBinding. No other local is observed.
                return onNominationChanged((ViewScheduleBinding) object, fieldId);
        }
        // Any other local field id is ignored and reports no change.
        return false;
    }
    private boolean onNominationChanged(ViewScheduleBinding ViewModel, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true, which tells the library to schedule a
        // rebind; any other property id of the include returns false here.
        switch (fieldId) {
            // 0 means every property of the includedBinding binding changed
            case 0: {
                synchronized(this) {
                        // executeBindings tests only the 0x6 mask, which leaves out bit 0x1; it
                        // runs the include's bindings on every pass anyway, so this bit only keeps
                        // hasPendingBindings true.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // The value goes into the superclass field that executeBindings reads; null is allowed and
        // later unboxes to false.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // property id of this variable
        notifyPropertyChanged(67);
        // Schedules executeBindings; repeated calls before the pass runs only accumulate flag
        // bits.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a setter that runs after the copy leaves its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both views get the same value even if setSelected runs during
        // the pass.
        java.lang.Boolean nominationSelected = selected;
        int ViewModelNominationVisibleViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns null into false: selected TRUE gives VISIBLE, while FALSE or
                // null gives GONE for both views.
                boolean selectedValue = ViewDataBinding.safeUnbox(nominationSelected);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (selectedValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read selected ? View.VISIBLE : View.GONE
                ViewModelNominationVisibleViewGONEViewVISIBLE = ((selectedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.secondaryText.setVisibility(ViewModelNominationVisibleViewGONEViewVISIBLE);
            this.extraText.setVisibility(ViewModelNominationVisibleViewGONEViewVISIBLE);
        }
        // The include is executed at the end of every pass, whether or not bit 0x1 was set, so its
        // own dirty state decides what it rebinds.
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedBinding
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
        flag 3 (0x8L): selected ? View.VISIBLE : View.GONE
        flag 4 (0x10L): selected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
