/*
 * Binds a PaymentRecord and a title string into a contact-details form whose views live in
 * ConsultationFormBinding. setModel and setTitle store their value, set a dirty bit and request a
 * rebind. executeBindings later snapshots and clears the bits, derives text and visibility, and
 * writes only the views whose input changed. Bit 1 stands for the model, bit 2 for the title and
 * bit 4 for a full invalidation. Mask 5 therefore selects the model views and mask 6 the title
 * views, and bit 4 satisfies both.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.contact.PaymentRecord;
import com.rennevo.validation.widget.ValidatedDatePickerView;
import com.rennevo.validation.widget.ValidatedEditTextView;
import uk.co.patient.rennevo.R;

public class ContactDetailsEditBinding extends ConsultationFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots 8 through 20 of the bindings array; slots 0 to 7 are the tagged
     * views whose tags the private constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final LinearLayout buttonRow;

    /**
     * Pending-change bits, read and written only while holding this object's lock.
     */
    private long dirtyFlags;

    public ContactDetailsEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 21-slot array, indices 0 to 20, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ContactDetailsEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches. The cast order must match
        // the superclass constructor's parameters; a slot passed in the wrong position fails with
        // ClassCastException or wires the wrong view.
        super(bindingComponent, root, 0
                , (Button) bindings[20]
                , (RelativeLayout) bindings[19]
                , (AppCompatImageView) bindings[12]
                , (ProgressBar) bindings[10]
                , (RadioButton) bindings[14]
                , (RadioButton) bindings[15]
                , (RadioButton) bindings[17]
                , (RadioGroup) bindings[13]
                , (RadioGroup) bindings[16]
                , (LinearLayout) bindings[8]
                , (ValidatedEditTextView) bindings[3]
                , (ValidatedEditTextView) bindings[5]
                , (TextView) bindings[1]
                , (ValidatedEditTextView) bindings[7]
                , (ValidatedDatePickerView) bindings[18]
                , (ScrollView) bindings[11]
                , (TextView) bindings[9]
        );
        // Starts fully dirty; invalidateAll below then replaces the value with 4.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each tagged view has the tag that mapBindings used to locate it cleared.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.buttonRow = (LinearLayout) bindings[6];
        this.buttonRow.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.errorText.setTag(null);
        this.emailInput.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding(root) can return it.
        this.setRootTag(root);
        // Requests the first pass so every view receives its initial value even before any setter
        // runs.
        this.invalidateAll();
    }

    @Override
    public void setModel(@Nullable PaymentRecord model) {
        // The field is written before the bit is set, so any pass that sees bit 1 reads the new
        // model. 28 is the id that setVariable routes to this setter. requestRebind schedules
        // executeBindings instead of running it now, so several setter calls in one frame share
        // one pass.
        this.model = model;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Same sequence as setModel, using bit 2 and id 224.
        this.title = title;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(224);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and clearing under one lock means a setter that runs after this block sets its
        // bit again and requests another pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PaymentRecord model = this.model;
        String title = this.title;
        String telephone = null;
        String branch;
        String bankName;
        int titleLabelVisibility = 0;
        int buttonRowVisibility;
        int branchVisibility;
        int bankNameVisibility;
        // A null model leaves every string null, so all three visibilities become GONE and the
        // account number text is cleared. Example: bankName "X", branch "" and a null address line
        // give titleText and firstNameInput visible with "X", while subtitleText, lastNameInput
        // and buttonRow are GONE.
        if ((dirtyFlags & 5) != 0) {
            String addressLine1 = null;
            if (model != null) {
                addressLine1 = model.getAddressLine1();
                branch = model.getBranch();
                bankName = model.getBankName();
                telephone = model.getAccountNumber();
            } else {
                branch = null;
                bankName = null;
            }
            // TextUtils.isEmpty treats null and "" alike, so either value hides the matching
            // views.
            boolean addressLine1Empty = TextUtils.isEmpty(addressLine1);
            boolean branchEmpty = TextUtils.isEmpty(branch);
            boolean bankNameEmpty = TextUtils.isEmpty(bankName);
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= addressLine1Empty ? 64L : 32L;
            }

            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= branchEmpty ? 16L : 8L;
            }

            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= bankNameEmpty ? 256L : 128L;
            }

            // The address line only decides whether buttonRow shows; no view receives its text.
            buttonRowVisibility = addressLine1Empty ? View.GONE : View.VISIBLE;
            branchVisibility = branchEmpty ? View.GONE : View.VISIBLE;
            bankNameVisibility = bankNameEmpty ? View.GONE : View.VISIBLE;
        } else {
            // These values never reach a view, since the writes below use the same mask; they
            // exist so every local is definitely assigned.
            branch = null;
            bankName = null;
            branchVisibility = 0;
            buttonRowVisibility = 0;
            bankNameVisibility = 0;
        }

        if ((dirtyFlags & 6L) != 0L) {
            // An empty or null title hides errorText; a title such as "Required" shows it with
            // that text.
            boolean hasTitle = !TextUtils.isEmpty(title);
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= hasTitle ? 1024L : 512L;
            }
            titleLabelVisibility = hasTitle ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 5L) != 0L) {
            // titleText shares its visibility with firstNameInput, and subtitleText shares its
            // visibility with lastNameInput, so each pair shows and hides together.
            this.titleText.setVisibility(bankNameVisibility);
            this.subtitleText.setVisibility(branchVisibility);
            this.buttonRow.setVisibility(buttonRowVisibility);
            this.firstNameInput.setText(bankName);
            this.firstNameInput.setVisibility(bankNameVisibility);
            this.lastNameInput.setText(branch);
            this.lastNameInput.setVisibility(branchVisibility);
            // The account number goes into emailInput as text only; that view's visibility is left
            // as it is.
            this.emailInput.setText(telephone);
        }

        if ((dirtyFlags & 6L) != 0L) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            TextViewBindingAdapter.setText(this.errorText, title);
            this.errorText.setVisibility(titleLabelVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 28 and 224 are accepted; any other id returns false and changes nothing. A
        // value of the wrong type for either id throws ClassCastException.
        boolean variableSet = true;
        if (28 == variableId) {
            setModel((PaymentRecord) variable);
        }
        else if (224 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, and again after any setter or
        // invalidateAll.
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending bits 1 and 2 are dropped. Bit 4 alone passes both
        // masks, though, so every view is rewritten anyway.
        synchronized(this) {
            dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is watched.
        return false;
    }

    static {
        sIncludes = null;
        // These views are found by id rather than by tag. All of them are handed to the
        // superclass, and none is written in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 8);
        sViewsWithIds.put(R.id.vg_edit_contact_details_title, 9);
        sViewsWithIds.put(R.id.pb_contact_details, 10);
        sViewsWithIds.put(R.id.vg_contact_details, 11);
        sViewsWithIds.put(R.id.iv_info_sex, 12);
        sViewsWithIds.put(R.id.rg_row_1, 13);
        sViewsWithIds.put(R.id.rb_female, 14);
        sViewsWithIds.put(R.id.rb_male, 15);
        sViewsWithIds.put(R.id.rg_row_2, 16);
        sViewsWithIds.put(R.id.rb_unspecified, 17);
        sViewsWithIds.put(R.id.vdp_calendar, 18);
        sViewsWithIds.put(R.id.footer, 19);
        sViewsWithIds.put(R.id.btn_save_contact_details_changes, 20);
    }
}
