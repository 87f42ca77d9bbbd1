/*
 * Wires an inflated layout of scrolling option sections and buttons to the typed view fields of
 * its superclass, and binds no data of its own. The constructor has mapBindings collect the views
 * into a 25-slot array, casts each slot into the superclass constructor, tags the root and
 * requests a first pass. Because the layout declares no variables, setVariable rejects every id
 * and each binding pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinkGpOptionsBinding extends AppointmentDetailsBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is kept for the root, so
     * the ids fill slots 1 to 24.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_link_your_gp_title, 1);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.title_divider, 2);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pcProgressBar, 3);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.scrollView2, 4);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.ll_link_to_gp_container, 5);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.emis_registration_letter_container, 6);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.registration_letter_container, 7);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_link_gp_description, 8);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_register_letter_title, 9);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_registration_letter_info, 10);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_registration_letter_more, 11);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.btn_continue_with_registration_letter, 12);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.registration_letter_container_divider, 13);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.nhs_login_container, 14);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.nhs_login_title, 15);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_nhs_login_info, 16);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_nhs_login_more, 17);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.ll_nhs_btn_layout, 18);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.btn_continue_with_nhs_login, 19);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.nhs_login_container_divider, 20);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.no_nhs_or_reg_letter_container, 21);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_no_nhs_or_reg_letter_title, 22);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_no_nhs_or_reg_letter_info, 23);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.btn_continue_with_limited_access, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LinkGpOptionsBinding(@NonNull DataBindingComponent source, @NonNull View root) {
        // The count 25 must cover slot 24, the highest slot used in sViewsWithIds, for every
        // mapped view to get a place in the array.
        this(source, root, mapBindings(source, root, 25, sIncludes, sViewsWithIds));
    }
    private LinkGpOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order, so a slot number
        // and its cast type must change together with the matching parameter; a view of another
        // type under that id fails the cast here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[13]
            , (android.widget.ScrollView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings matched on, and setRootTag then
        // records this binding on the root view so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the single invalidate bit is set, which is enough for hasPendingBindings to
                // report work until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variable id is recognised, so every call returns false and nothing is stored.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass has no expressions to evaluate; clearing the flags under the lock is all that
            // ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
