/*
 * Binds a single radio button, which is also the layout root, to an AppointmentTimeRange. The
 * range's all-day value sets the checked state, and its start date goes to
 * TimeSlotAdapter.bindTimeText for the label. setModel and invalidateAll raise bits in mDirtyFlags
 * and request a rebind. executeBindings snapshots and clears those bits under the lock before
 * reading the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.binding.appointments.TimeSlotAdapter;
import com.rennevo.appointments.model.AppointmentTimeRange;

import java.util.Date;

public class RadioItemBindingImpl extends RadioItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // No views need a lookup by id; the radio button is found as slot 0 and untagged in the
        // constructor.
        sViewsWithIds = null;
    }

    public RadioItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RadioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[0]
            );
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit inside the 0x3 mask, so the first pass runs even before
            // setModel is called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 214 is the only id taken. Other ids return false and leave the model alone.
        if (214 == variableId) {
            setModel((AppointmentTimeRange) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(AppointmentTimeRange model) {
        // Stores the model, marks bit 0x1, and reports id 214. The values are read later, in
        // executeBindings, not here.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a concurrent setModel's bit for the next pass.
            mDirtyFlags = 0;
        }
        AppointmentTimeRange oldAppointment = mModel;
        boolean oldAppointmentAllDay = false;
        Date oldAppointmentStartDate = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no model, the button gets checked false and bindTimeText receives a null
                // date.
                if (oldAppointment != null) {
                    // read oldAppointment.getStartDate()
                    oldAppointmentStartDate = oldAppointment.getStartDate();
                    // read oldAppointment.getAllDay()
                    oldAppointmentAllDay = oldAppointment.getAllDay();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The checked state is set before the text, and both calls run on every pass where
                // either bit is set.
                CompoundButtonBindingAdapter.setChecked(this.radioButton, oldAppointmentAllDay);
                TimeSlotAdapter.bindTimeText(this.radioButton, oldAppointmentStartDate);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
