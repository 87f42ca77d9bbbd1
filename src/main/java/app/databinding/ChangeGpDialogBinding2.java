/*
 * Binds a dialog layout with seven mapped child views and no data variables. The public
 * constructor collects the views once through mapBindings into an eight-slot array keyed by
 * sViewsWithIds. The private constructor casts the slots into the superclass and keeps the root
 * for itself. mDirtyFlags alone tracks whether a rebind is pending, and a rebind writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class ChangeGpDialogBinding2 extends SignupFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the array positions mapBindings fills; for example
        // ch_agree_to_change_gp goes to 4 and is cast to AppCompatCheckBox below.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.vg_agree_to_change_gp, 3);
        sViewsWithIds.put(R.id.ch_agree_to_change_gp, 4);
        sViewsWithIds.put(R.id.tv_agree_to_change_gp, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.btn_link_new_gp, 7);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so callers can tell no variable was accepted.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, when the flags start at -1, until executeBindings clears
            // them; invalidateAll makes it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ChangeGpDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus ids mapped 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChangeGpDialogBinding2(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order: the cancel button
        // (6) comes first and the title (1) near last.
        super(bindingComponent, root
               , 0 
               , (Button) bindings[6]
               , (Button) bindings[7]
               , (AppCompatCheckBox) bindings[4]
               , (TextView) bindings[5]
               , (TextView) bindings[2]
               , (TextView) bindings[1]
               , (View) bindings[3]
            );
        // The root LinearLayout in slot 0 is not handed to the superclass; its tag is cleared and
        // setRootTag then links this binding to it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
