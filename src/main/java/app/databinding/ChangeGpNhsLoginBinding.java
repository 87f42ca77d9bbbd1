/*
 * Binds a form layout that embeds a card message layout and switches between that card and a
 * scrolling form by one enabled flag. setEnabled, or setVariable with id 140, stores the flag and
 * sets bit 0x2. A change reported by the card sets bit 0x1, and invalidateAll sets 0x4 and also
 * invalidates the card. executeBindings applies the flag to the submit button, the card root and
 * the scroll view, then always runs the card's own pending bindings. hasPendingBindings counts
 * pending work in either binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedEditTextView;

import uk.co.patient.rennevo.R;

public class ChangeGpNhsLoginBinding extends FormFieldBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout mboundView0;
    private final ScrollView mboundView2;
    private long mDirtyFlags = -1L;

    public ChangeGpNhsLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    static {
        // Slot 3 is filled from the included card layout, which is why it has no entry in
        // sViewsWithIds and why the constructor casts it to CardMessageBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"change_gp_nhs_login_msg_card"}, new int[]{3}, new int[]{R.layout.change_gp_nhs_login_msg_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_account_details, 4);
        sViewsWithIds.put(R.id.ll_link_button_container, 5);
        sViewsWithIds.put(R.id.et_password, 6);
    }


    private ChangeGpNhsLoginBinding(DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included card, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
                , (Button) bindings[1]
                , (CardMessageBinding) bindings[3]
                , (ValidatedEditTextView) bindings[6]
                , (LinearLayout) bindings[5]
                , (ProgressBar) bindings[4]
        );
        this.submitButton.setTag(null);
        // Registering the card as a contained binding routes its changes to onFieldChange as local
        // field 0.
        setContainedBinding(this.header);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The card is invalidated as well, so a full rebind refreshes both layouts.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 140 is accepted, and any other id returns false without touching the flag. A
        // value that is not a Boolean fails the cast with ClassCastException.
        if (140 == variableId) {
            setEnabled((Boolean) variable);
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
        // Pending work in the card counts as pending here, because executeBindings also drives the
        // card.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included card, so its changes go through onIncludeChanged.
                return onIncludeChanged((CardMessageBinding) object, fieldId);
        }
        return false;
    }

    private boolean onIncludeChanged(CardMessageBinding Include, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for a change of every property
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        boolean submitButtonEnabled = false;
        int messageCardVisibility = 0;
        int mboundView2Visibility = 0;
        // Bit 0x2 (flag set) and bit 0x4 (full invalidation) both require the flag to be applied
        // again. A change reported only by the card (0x1) skips to the card's bindings below.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null flag into false, so an unset flag behaves the same as false.
            boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x6L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxEnabled) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Example: with enabled true, the card is VISIBLE, the scroll view is GONE and the
            // submit button is disabled. With enabled false or null, the card is GONE, the scroll
            // view is VISIBLE and the button is enabled.
            messageCardVisibility = ((androidxDatabindingViewDataBindingSafeUnboxEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            boolean notEnabled = !androidxDatabindingViewDataBindingSafeUnboxEnabled;
            if ((dirtyFlags & 0x6L) != 0) {
                if (notEnabled) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            mboundView2Visibility = ((notEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            submitButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(notEnabled);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.submitButton.setEnabled(submitButtonEnabled);
            this.header.getRoot().setVisibility(messageCardVisibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        // This runs on every pass, even when no bit in 0x6 was set, so card changes flagged by 0x1
        // still get bound.
        androidx.databinding.ViewDataBinding.executeBindingsOn(header);
    }
}
