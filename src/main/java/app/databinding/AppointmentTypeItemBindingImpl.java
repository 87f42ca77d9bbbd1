/*
 * Binds one list-item layout to a ConfigData object, putting its label into primaryText and its
 * value into secondaryText. The setter and invalidateAll raise a bit in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock, then writes
 * both texts. Construction maps six views from the root, passes five of them to the superclass
 * fields, and forces a first full bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model3.ConfigData;

import uk.co.patient.rennevo.R;

public class AppointmentTypeItemBindingImpl extends ReminderItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CardView mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Views without binding expressions are looked up by id into slots 3 to 5 of the bindings
        // array. Slots 0 to 2 are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appointment_type_container, 3);
        sViewsWithIds.put(R.id.iv_map, 4);
        sViewsWithIds.put(R.id.iv_arrow_right, 5);
    }

    public AppointmentTypeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppointmentTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // invalidateAll comes last so the first rebind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit, and it falls inside the 0x3 mask in executeBindings. So
            // the texts are written once even if setViewModel is never called, in which case both
            // are null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 10 is the only variable id this layout takes; any other id returns false. A value that
        // is not a ConfigData throws ClassCastException.
        if (10 == variableId) {
            setViewModel((ConfigData) variable);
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
    public void setViewModel(ConfigData viewModel) {
        // The model is stored before its dirty bit is set. notifyPropertyChanged(10) then tells
        // property listeners before the rebind is scheduled.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step. A setter that runs while bindings
            // are applied sets a fresh bit that survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfigData viewModel = mViewModel;
        String viewModelValue = null;
        String viewModelLabel = null;

        // Mask 0x3 covers both the model bit and the full-refresh bit. For example, after
        // setViewModel alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both getters run.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both strings stay null and are still passed to setText.
                if (viewModel != null) {
                    // read viewModel.getValue()
                    viewModelValue = viewModel.getValue();
                    // read viewModel.getLabel()
                    viewModelLabel = viewModel.getLabel();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.primaryText, viewModelLabel);
                TextViewBindingAdapter.setText(this.secondaryText, viewModelValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
