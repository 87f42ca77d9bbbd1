/*
 * Concrete binding for a personal-details form layout with no bindable variables. A static table
 * maps four view ids to slots 1 to 4 of the array that mapBindings fills, with slot 0 holding the
 * root LinearLayout. The private constructor casts those slots into the views FormBinding expects.
 * Its dirty-flag methods only track whether a first bind is pending, since executeBindings has
 * nothing to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedDatePickerView;
import com.rennevo.validation.widget.ValidatedEditTextView;

import uk.co.patient.rennevo.R;

public class PersonalDetailsBinding extends FormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.pb_details, 1);
        sViewsWithIds.put(R.id.et_last_name, 2);
        sViewsWithIds.put(R.id.view_birthday, 3);
        sViewsWithIds.put(R.id.btn_continue, 4);
    }

    public PersonalDetailsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Five slots: index 0 for the root plus the four ids registered in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    private PersonalDetailsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot indexes must match the static table: 4 is btn_continue, 2 is et_last_name, 1 is
        // pb_details and 3 is view_birthday. A mismatch fails the cast.
        super(component, root, 0, (Button)bindings[4], (ValidatedEditTextView)bindings[2], (ProgressBar)bindings[1], (ValidatedDatePickerView)bindings[3]);
        this.mboundView0 = (LinearLayout)bindings[0];
        // The tag is cleared first so that setRootTag can then attach this binding to the root.
        // After that, invalidateAll queues the first bind.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
