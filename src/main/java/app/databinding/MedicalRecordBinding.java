/*
 * Binds a reminder row: a card root holding a container and a label whose text comes from
 * TextViewBindings.setLabel and a ScheduledSlot. setReminder() stores the slot, sets dirty bit
 * 0x1, notifies id 157 and requests a rebind. executeBindings() takes and clears the flags under
 * the lock and calls setLabel when bit 0x1 or bit 0x2 is set. The constructor's invalidateAll()
 * sets 0x2, so the label is first bound with a null reminder.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.booking3.ScheduledSlot;
import ui.adapters.TextViewBindings;

import uk.co.patient.rennevo.R;

public class MedicalRecordBinding extends ReminderItemBinding2  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.medical_record_container, 2);
    }

    private final CardView cardView;

    public MedicalRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the card root at 0, the label at 1 and the id-mapped container at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MedicalRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
        // The card root is kept here because the superclass takes only the container and the
        // label.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value, so bit 0x2 alone marks a full rebind.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 157 is accepted, matching the id notified in setReminder(); a non-null value of
        // another type fails the cast with ClassCastException.
        if (157 == variableId) {
            setReminder((ScheduledSlot) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setReminder(@Nullable ScheduledSlot Reminder) {
        // Stored before the dirty bit is set, so the pass requested below reads this value.
        this.reminder = Reminder;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing under the lock lets a setReminder() call made during the pass
        // schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScheduledSlot reminder = this.reminder;

        // Null is passed straight through; how it is shown is up to TextViewBindings.setLabel.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindings.setLabel(this.label, reminder);
        }
    }
}
