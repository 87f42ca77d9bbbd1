/*
 * Binds one radio button to an AppointmentResource and a label. setAppointment and setLabel,
 * called directly or through setVariable with ids 39 and 25, store the value in
 * AppointmentOptionBinding, set dirty bit 1 or bit 2, and request a rebind. invalidateAll sets bit
 * 4. When bit 1 or bit 4 is set, executeBindings applies the checked state, enabled state and text
 * style derived from the appointment. When bit 2 or bit 4 is set, it applies the label text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.appointments.model.AppointmentResource;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.adapters.TextViewBindings;

public class RadioButtonItemBinding extends AppointmentOptionBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The root RadioButton is the only view, so no id table is needed.
     */
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags;

    @Override
    protected void executeBindings() {
        boolean bookable;
        long dirtyFlags;
        boolean virtualAppt;
        String textStyle;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AppointmentResource appt = this.appointment;
        String label = this.label;
        String textStyleFlag1 = null;
        // Mask 5 covers bit 1 (appointment changed) and bit 4 (full rebind).
        boolean virtualAppt2 = (5 & dirtyFlags) != 0;
        if (virtualAppt2) {
            if (appt != null) {
                boolean bookableFlag = appt.getBookable();
                virtualAppt = appt.getVirtual();
                bookable = bookableFlag;
            } else {
                // A null appointment counts as neither bookable nor virtual, which gives an
                // unchecked, disabled button in normal style.
                bookable = false;
                virtualAppt = false;
            }
            if (virtualAppt2) {
                dirtyFlags |= bookable ? 16L : 8L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= virtualAppt ? 64L : 32L;
            }
            // Bookable appointments are shown bold and all others normal; the string is passed to
            // TextViewBindings.setBoldStyle.
            if (bookable) {
                textStyle = "bold";
            } else {
                textStyle = "normal";
            }
            textStyleFlag1 = textStyle;
        } else {
            bookable = false;
            virtualAppt = false;
        }
        // Mask 6 covers bit 2 (label changed) and bit 4 (full rebind).
        boolean enableRadioButton = (6 & dirtyFlags) != 0;
        boolean checked = false;
        // checked only when the appointment is virtual as well as bookable
        if ((dirtyFlags & 5) != 0 && virtualAppt) {
            checked = bookable;
        }
        // Example: bookable and virtual gives checked, enabled and bold; bookable only gives
        // unchecked, enabled and bold; virtual only, or neither, gives unchecked, disabled and
        // normal.
        if ((dirtyFlags & 5) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.optionButton, checked);
            this.optionButton.setEnabled(bookable);
            TextViewBindings.setBoldStyle(this.optionButton, textStyleFlag1);
        }
        // A label change alone skips the appointment work above, and an appointment change alone
        // leaves the text as it is.
        if (enableRadioButton) {
            TextViewBindingAdapter.setText(this.optionButton, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public RadioButtonItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private RadioButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RadioButton) bindings[0]);
        this.dirtyFlags = -1L;
        this.optionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 39 and 25 must match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (39 == variableId) {
            setAppointment((AppointmentResource) variable);
        } else if (25 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both mask 5 and mask 6, so a full rebind reapplies every property
            // of the button.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setAppointment(AppointmentResource appointment) {
        this.appointment = appointment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
}
