/*
 * Binds a form layout to two variables: a PaymentAccountState view model whose getPayerName result
 * fills phoneField, and a boolean isEditable that shows or hides cardContainer. Each setter stores
 * the value, sets its own dirty bit under the lock, notifies listeners with the id that
 * setVariable accepts for it, and schedules a rebind. executeBindings then updates only the views
 * whose mask shares a bit with the flags it took.
 */
package app.databinding;

import android.view.View;

import uk.co.patient.rennevo.R;

public class EditAccountBinding extends BookingFormBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout ids fill slots 3 to 8 of the 9-slot binding array; slots 0 to 2 hold the root and the
     * two views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.dorsalin.sdk.R.id.scrollView, 3);
        sViewsWithIds.put(R.id.tv_edit_account_details_message, 4);
        sViewsWithIds.put(R.id.error_message, 5);
        sViewsWithIds.put(R.id.et_confirm_by_password, 6);
        sViewsWithIds.put(R.id.pb_edit_account, 7);
        sViewsWithIds.put(R.id.btn_edit_account_submit, 8);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public EditAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));

    }
    private EditAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (com.rennevo.validation.widget.ValidatedEditTextView) bindings[6]
                , (com.rennevo.validation.widget.ValidatedEditTextView) bindings[2]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.ScrollView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.cardContainer.setTag(null);
        this.phoneField.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks, 0x5 and 0x6, so this one value redraws every bound
                // view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 sets the view model and id 12 the editable flag; for id 12, a null value throws
        // NullPointerException on unboxing and a non-Boolean value throws ClassCastException.
        if (1 == variableId) {
            setViewModel((app.contact.PaymentAccountState) variable);
        }
        else if (12 == variableId) {
            setEditable((boolean) variable);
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
        return false;
    }

    @Override
    public void setViewModel(app.contact.PaymentAccountState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setEditable(boolean IsEditable) {
        this.isEditable = IsEditable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags in one locked step, so a setter called during binding marks
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.contact.PaymentAccountState viewModel = this.viewModel;
        boolean isEditable = this.isEditable;
        java.lang.String viewModelToString = null;
        int isEditableViewGONEViewVISIBLE = 0;

        // Mask 0x5 covers the view model bit and invalidateAll; a null view model leaves the text
        // null, so phoneField is given null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getPayerName()
                    viewModelToString = viewModel.getPayerName();
                }
        }
        // Mask 0x6 covers isEditable and invalidateAll. For example, setEditable(false) alone sets
        // 0x2: 0x2 & 0x6 is nonzero, so cardContainer becomes GONE, while 0x2 & 0x5 is zero, so
        // phoneField keeps its text.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(isEditable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read isEditable ? View.VISIBLE : View.GONE
                isEditableViewGONEViewVISIBLE = (isEditable) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.cardContainer.setVisibility(isEditableViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.phoneField.setText(viewModelToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): isEditable
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
