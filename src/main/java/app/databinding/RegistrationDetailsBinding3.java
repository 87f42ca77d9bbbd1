/*
 * Maps a registration form layout into a 22-slot array and hands each view to the superclass,
 * which holds them as fields. The form has name and post code inputs, a date picker, gender radio
 * groups, an information text, a continue button and a progress bar. It declares no variables,
 * observes no fields and has no expressions. After construction its only state is one dirty bit,
 * which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

public class RegistrationDetailsBinding3 extends ValidatedFormBinding5{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 21 ids take slots 1 to 21 in the order listed. Slot 0 is the root, so the count of
        // 22 passed to mapBindings must equal the highest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorsalin.sdk.R.id.title, 1);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.divider, 2);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.registration_details_scroll_view, 3);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_firstname_label, 4);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.vet_first_name, 5);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_last_name_label, 6);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.vet_last_name, 7);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_home_post_code_label, 8);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.vet_home_post_code, 9);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_dob_label, 10);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.vdp_calendar, 11);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_gender_label, 12);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.rg_row_1, 13);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.rb_female, 14);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.rb_male, 15);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.rg_row_2, 16);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.rb_gender_not_specified, 17);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_information, 18);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.vg_button_next, 19);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.bt_continue, 20);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.progress_bar, 21);
    }
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mboundView0;

    public RegistrationDetailsBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the array by walking the view tree under root. An id not present in
        // the inflated layout leaves its slot null, and that null then reaches the superclass as a
        // field value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private RegistrationDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 20 (bt_continue)
        // comes first and slot 19 (vg_button_next) last. Views of the same type, such as the three
        // ValidatedEditTextView slots 5, 9 and 7, would swap silently if reordered.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[20]
                , (android.view.View) bindings[2]
                , (android.widget.ProgressBar) bindings[21]
                , (android.widget.RadioButton) bindings[14]
                , (android.widget.RadioButton) bindings[17]
                , (android.widget.RadioButton) bindings[15]
                , (android.widget.ScrollView) bindings[3]
                , (android.widget.RadioGroup) bindings[13]
                , (android.widget.RadioGroup) bindings[16]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[6]
                , (com.rennevo.validation.widget.ValidatedDatePickerView) bindings[11]
                , (com.rennevo.validation.widget.ValidatedEditTextView) bindings[5]
                , (com.rennevo.validation.widget.ValidatedEditTextView) bindings[9]
                , (com.rennevo.validation.widget.ValidatedEditTextView) bindings[7]
                , (android.widget.FrameLayout) bindings[19]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried when mapBindings found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, only the force bit 0x1 exists. Setting it keeps
                // hasPendingBindings true until the next pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables: every id returns false.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so no change report is expected and
        // none leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, the pass only clears the bit.
            mDirtyFlags = 0;
        }
    }
}
