/*
 * Shows one appointment slot as a radio button. The checked state follows the slot's availability,
 * and the label is its start time. setVariable stores the slot in the inherited model field and
 * marks the binding dirty. The scheduled pass then copies both values onto the button.
 */
package app.databinding;

import app.dates.DateUtils2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.appointment.AppointmentSlot;
import uk.co.patient.rennevo.R;

public class ItemCareProviderTimeSlotBinding extends RadioButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the radio button has an id. With the root at slot 0, mapBindings gets a count of 2.
        sViewsWithIds.put(R.id.radio_button, 1);
    }

    private long mDirtyFlags = -1;

    public ItemCareProviderTimeSlotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemCareProviderTimeSlotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 214 is the only variable id this binding accepts. Any other id returns false and leaves
        // model unchanged.
        if (214 == variableId) {
            // The cast throws a ClassCastException if the value is not an AppointmentSlot. A null
            // value passes the cast and is stored.
            model = (AppointmentSlot) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With a null model the pass writes nothing, so the button keeps whatever checked state
        // and text it last had.
        if (model != null) {
            radioButton.setChecked(model.isAvailable());
            // The HH:mm pattern renders the start as two-digit 24-hour time, for example 14:05 for
            // five past two in the afternoon.
            radioButton.setText(DateUtils2.formatWithPattern(model.getStartTime(), "HH:mm"));
        }
    }
}
