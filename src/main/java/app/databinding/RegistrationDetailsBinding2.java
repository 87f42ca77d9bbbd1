/*
 * Binds a registration details form with one variable, showProgress, which switches between the
 * form content and a progress state. The public constructor maps 26 slots, including an included
 * layout whose binding is observed as local field 0. The private constructor hands the views to
 * PatientDetailsFormBinding, links toolbarInclude as a child and schedules a first pass.
 * setShowProgress and invalidateAll set dirty bits and request a rebind. executeBindings applies
 * the visibilities and then runs the included binding's own pass, and the included binding is
 * invalidated and checked for pending work together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.rennevo.profile.widget.MigrationMessageView;
import com.rennevo.validation.widget.ValidatedDatePickerView;
import com.rennevo.validation.widget.ValidatedEditTextView;

public class RegistrationDetailsBinding2 extends PatientDetailsFormBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    static {
        // The view in slot 0 holds one include of the linkage-letter personal details layout,
        // whose binding goes into slot 3; 26 is the total slot count.
        includes = new ViewDataBinding.IncludedLayouts(26);
        includes.setIncludes(0, new String[]{"view_linkage_letter_registration_personal_details"}, new int[]{3}, new int[]{uk.co.patient.rennevo.R.layout.view_linkage_letter_registration_personal_details});
    }

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Id-mapped views take slots 4 to 25; slots 1 and 2 are not listed, so mapBindings fills
        // them from tagged views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.dorsalin.sdk.R.id.title, 4);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.divider, 5);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.warning_msg_pcs_flow, 6);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_your_name_label, 7);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.vet_first_name, 8);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.vet_last_name, 9);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_birth_date_label, 10);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.vdp_calendar, 11);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_your_gender_label, 12);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.iv_info_sex, 13);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.rg_row_1, 14);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.rb_female, 15);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.rb_male, 16);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.rg_row_2, 17);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.rb_gender_not_specified, 18);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_gender_error_message, 19);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_house_number, 20);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.vet_house_number, 21);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_postal_code, 22);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.vet_postal_code, 23);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.bt_linkAccount_pcs, 24);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.progress_bar, 25);
    }

    private final RelativeLayout rootLayout;

    /**
     * -1 marks every bit dirty, so hasPendingBindings returns true until the first pass.
     */
    private long dirtyFlags = -1L;

    public RegistrationDetailsBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }

    private RegistrationDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is localFieldCount: one observed field, whose changes arrive in onFieldChange as
        // localFieldId 0.
        super(bindingComponent, root, 1
                , (Button) bindings[24]
                , (View) bindings[5]
                , (AppCompatImageView) bindings[13]
                , (MigrationFormBinding) bindings[3]
                , (ProgressBar) bindings[25]
                , (RadioButton) bindings[15]
                , (RadioButton) bindings[18]
                , (RadioButton) bindings[16]
                , (RadioGroup) bindings[14]
                , (RadioGroup) bindings[17]
                , (ScrollView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[22]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (ValidatedDatePickerView) bindings[11]
                , (ValidatedEditTextView) bindings[8]
                , (ValidatedEditTextView) bindings[21]
                , (ValidatedEditTextView) bindings[9]
                , (ValidatedEditTextView) bindings[23]
                , (FrameLayout) bindings[2]
                , (MigrationMessageView) bindings[6]
        );
        // views
        setContainedBinding(this.toolbarInclude);
        // With toolbarInclude already linked as a child, the constructor clears the matched tags,
        // stores this binding on the root view and schedules a first pass.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        this.loadingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 91 is accepted and routed to setShowProgress; a non-Boolean value fails the cast
        // with ClassCastException, while null passes and later binds as false.
        boolean variableSet = true;
        if (91 == variableId) {
            setShowProgress((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so a caller waiting on this binding
        // also waits for the include's pass.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means everything, and with 0x2 from setShowProgress it forms the 6L mask;
            // the included binding is invalidated as well so both redraw fully.
            dirtyFlags = 4;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared in one synchronized step, so a setShowProgress call during
        // the pass marks new bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean showProgress = this.showProgress;
        int contentVisibility = 0;
        int includeVisibility = 0;

        // Bit 0x1, set when the included binding reports a change, lies outside 6L, so such a
        // change skips the visibility writes and only reaches the include's pass below.
        if ((dirtyFlags & 6L) != 0) {
            // null counts as false
            boolean showProgressBoolean = ViewDataBinding.safeUnbox(showProgress);
            if ((dirtyFlags & 6L) != 0) {
                if (showProgressBoolean) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // showProgress ? View.GONE : View.VISIBLE
            contentVisibility = showProgressBoolean ? View.GONE : View.VISIBLE;
            // showProgress ? View.VISIBLE : View.GONE
            includeVisibility = showProgressBoolean ? View.VISIBLE : View.GONE;
        }

        // Example: showProgress true gives VISIBLE for the include root and GONE for the
        // scroll view and loading container. False or null gives the reverse.
        if ((dirtyFlags & 6L) != 0) {
            this.toolbarInclude.getRoot().setVisibility(includeVisibility);
            this.scrollView.setVisibility(contentVisibility);
            this.loadingContainer.setVisibility(contentVisibility);
        }
        // Asks the included binding to run its own pending bindings on every pass of this one,
        // whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only observed field and is cast to MigrationFormBinding.
                return onContentChanged((MigrationFormBinding) object, fieldId);
        }
        return false;
    }

    private boolean onContentChanged(MigrationFormBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled: it sets bit 0x1 and returns true so a rebind is
            // scheduled, while other ids return false.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setShowProgress(@Nullable Boolean showProgress) {
        // Stores the value before setting bit 0x2, so the pass scheduled by requestRebind reads
        // it; notifyPropertyChanged(91) informs property listeners of that id.
        this.showProgress = showProgress;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
}
