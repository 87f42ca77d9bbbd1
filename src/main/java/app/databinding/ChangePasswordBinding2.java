/*
 * Binds the change-password layout, which has no variables or binding expressions. The constructor
 * maps nine view slots into ChangePasswordBinding's fields, and the remaining methods only manage
 * the dirty flag. invalidateAll sets the flag and requests a rebind, and executeBindings simply
 * clears it. hasPendingBindings therefore reports true from construction until the first pass
 * runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.profile.widget.PasswordComplexityView;
import com.rennevo.validation.widget.ValidatedEditTextView;

import uk.co.patient.rennevo.R;

public class ChangePasswordBinding2 extends ChangePasswordBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives each layout id its slot; slot 0 holds the root LinearLayout, which the private
     * constructor casts from that slot.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.vg_edit_contact_details_title, 1);
        viewsWithIds.put(R.id.pb_change_password, 2);
        viewsWithIds.put(R.id.vg_contact_details, 3);
        viewsWithIds.put(R.id.et_change_pass_old_pass, 4);
        viewsWithIds.put(R.id.v_password_complexity, 5);
        viewsWithIds.put(R.id.et_change_pass_new_pass, 6);
        viewsWithIds.put(R.id.et_change_pass_confirm, 7);
        viewsWithIds.put(R.id.btn_change_password, 8);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected because the layout declares no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public ChangePasswordBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots: index 0 for the root plus the eight ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ChangePasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow ChangePasswordBinding's parameter order, not the slot order. A slot of
        // the wrong view type throws ClassCastException here, while swapping the three
        // ValidatedEditTextView slots would silently bind the wrong fields.
        super(bindingComponent, root, 0, (Button) bindings[8], (ValidatedEditTextView) bindings[7], (ValidatedEditTextView) bindings[6], (ValidatedEditTextView) bindings[4], (ProgressBar) bindings[2], (PasswordComplexityView) bindings[5], (ScrollView) bindings[3], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses; executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
