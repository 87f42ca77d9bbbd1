/*
 * Binds one Boolean, active, to a single checkbox. setActive stores the value and sets dirty bit
 * 0x1, while invalidateAll replaces the mask with bit 0x2. executeBindings reads and clears the
 * mask under the lock, then updates the view. Bit 0x2 alone reapplies the start drawable, and
 * either bit recomputes both the checked state and the text, which is picked from one of two
 * string resources. Callers can set the value through setVariable with id 52 or call setActive
 * directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.adapters.TextViewBindings;
import uk.co.patient.rennevo.R;

public class CheckBoxStatusBindingImpl extends ActiveStateBinding  {

    /**
     * There are no included layouts and no extra views with ids, so mapBindings only finds the
     * tagged root checkbox.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final CheckBox statusCheckBox;

    public CheckBoxStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is mapped, and the root checkbox lands at index 0 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CheckBoxStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.statusCheckBox = (CheckBox) bindings[0];
        // Clears the marker tag that mapBindings used to find the view, so the view's tag is free
        // again after binding.
        this.statusCheckBox.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the view shows a state even if setActive is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, but nothing is lost: 0x2 still matches the 0x3
                // mask, so a full pass rebinds the active-dependent parts too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that the variable does not belong to
        // this layout.
        if (52 == variableId) {
            setActive((Boolean) variable);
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
    public void setActive(Boolean Active) {
        this.mActive = Active;
        synchronized(this) {
            // Setters and the binding pass both touch the mask. The lock keeps each update atomic
            // with the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        // Only schedules a pass, so several setActive calls before the next frame collapse into
        // one executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot then clear: a setter that runs during the pass sets fresh bits, and those
            // bits trigger another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean active = this.mActive;
        boolean activeInverseVal = false;
        java.lang.String statusCheckBoxTextString = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null Boolean unboxes to false. For example, setActive(null) gives activeValue
            // false, so the box is checked and the second string resource is shown.
            boolean activeValue = ViewDataBinding.safeUnbox(active);
            if ((dirtyFlags & 0x3L) != 0) {
                if(activeValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // The box is checked while not active; an active status reads as abnormal.
            activeInverseVal = !activeValue;
            if (activeValue) {
                statusCheckBoxTextString = statusCheckBox.getResources().getString(R.string.text_medical_records_test_results_abnormal);
            } else {
                statusCheckBoxTextString = statusCheckBox.getResources().getString(R.string.text_medical_records_test_results_normal);
            }
        }
        // The drawable depends on no variable, so it is set only on a full invalidation (bit 0x2)
        // and not on each setActive.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindings.setStartDrawable(this.statusCheckBox, AppCompatResources.getDrawable(statusCheckBox.getContext(), R.drawable.ic_status));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.statusCheckBox, activeInverseVal);
            TextViewBindingAdapter.setText(this.statusCheckBox, statusCheckBoxTextString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
