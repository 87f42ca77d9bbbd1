/*
 * Connects a delete-account layout of ten views to fields declared in IncludedToolbarBinding. The
 * public constructor maps the inflated tree into a ten-slot array. The private constructor passes
 * every slot to the superclass, clears the footerLayout tag, ties the root and requests a first
 * pass. setVariable accepts no id and onFieldChange observes nothing, so the dirtyFlags word is
 * the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.rennevo.validation.widget.ValidatedEditTextView;

import uk.co.patient.rennevo.R;

/**
 * Has no bound variables, so executeBindings() only clears dirtyFlags and nothing on screen is recomputed.
 */
public class DeleteAccountBinding extends IncludedToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts includes =
            null;
    /**
     * Maps each view id to a slot, here slots 1 to 9; slot 0 has no entry and is passed on as a
     * ConstraintLayout argument.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.closeButton, 1);
        viewsWithIds.put(R.id.pwd_contentContainer, 2);
        viewsWithIds.put(R.id.tv_password_screen_title, 3);
        viewsWithIds.put(R.id.tv_password_msg, 4);
        viewsWithIds.put(R.id.tv_password_label, 5);
        viewsWithIds.put(R.id.et_confirm_by_password, 6);
        viewsWithIds.put(R.id.btn_layout, 7);
        viewsWithIds.put(R.id.bottom_divider, 8);
        viewsWithIds.put(R.id.btn_delete_account, 9);
    }

    /**
     * Starts at -1L, every bit set, so hasPendingBindings() reports pending work until executeBindings() first runs.
     */
    private long dirtyFlags = -1L;

    public DeleteAccountBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots cover indices 0 through 9, the highest index in viewsWithIds being 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is recognised, so every call returns false and the value is ignored.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do, since executeBindings only zeroes the word and tests no
            // mask.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private DeleteAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ten casts match the superclass parameters by position, and all ten slots are passed
        // on; none is kept here.
        super(bindingComponent, root, 0
                , (View) bindings[8]
                , (Button) bindings[9]
                , (LinearLayout) bindings[7]
                , (AppCompatImageView) bindings[1]
                , (ValidatedEditTextView) bindings[6]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Runs after super returns; footerLayout is an inherited field, not declared in this
        // class.
        this.footerLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() runs last, after every view is assigned and setRootTag(root) is done.
        invalidateAll();
    }
}
