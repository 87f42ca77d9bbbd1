/*
 * Binds a number-picker dialog layout that has no variables. The constructor maps six slots and
 * passes the done button, close button, content container, picker and title to
 * NumberPickerBinding. It keeps the root ConstraintLayout for itself. invalidateAll sets the one
 * dirty bit and executeBindings only clears it, so this class makes no view updates of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class NumberPickerDialogBinding2 extends NumberPickerBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.closeButton, 1);
        viewsWithIds.put(R.id.contentContainer, 2);
        // The title slot is found through an id from another package's R class, not this app's R.
        viewsWithIds.put(com.dorsalin.sdk.R.id.title, 3);
        viewsWithIds.put(R.id.number_picker, 4);
        viewsWithIds.put(R.id.btn_done, 5);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout's variables are set through the typed setters; no BR ids exist.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public NumberPickerDialogBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at index 0 and the ids at indices 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private NumberPickerDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow NumberPickerBinding's parameter order; each cast must match the view at
        // that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (Button) bindings[5], (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[2], (NumberPicker) bindings[4], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        // Slot 0 is the root; its tag is cleared once mapping is done, and setRootTag then ties
        // the root to this binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
