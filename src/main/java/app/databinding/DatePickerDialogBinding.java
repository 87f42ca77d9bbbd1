/*
 * Concrete binding for a date picker dialog layout: mapBindings finds the six mapped views plus
 * the root, and the constructor casts them and hands them to the DatePickerFormBinding
 * constructor. The layout has no variables, so the dirty flag only records whether a rebind was
 * asked for, and executeBindings writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class DatePickerDialogBinding extends DatePickerFormBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns; slot 0 is the root, so the ids
     * start at 1. The title id comes from a different R class than the rest.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.closeButton, 1);
        viewIdMap.put(R.id.contentContainer, 2);
        viewIdMap.put(com.dorsalin.sdk.R.id.title, 3);
        viewIdMap.put(R.id.date_picker, 4);
        viewIdMap.put(R.id.progressBar, 5);
        viewIdMap.put(R.id.btn_done, 6);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public DatePickerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 7 is the array size: the root plus the six ids above.
        this(bindingComponent, view, ViewDataBinding. mapBindings(bindingComponent, view, 7,
                includes, viewIdMap));
    }
    private DatePickerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are cast in the order the parent constructor declares its views, not in slot
        // order: for example slot 6, the done button, goes first.
        super(
                bindingComponent, view, 0, (android.widget.Button) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]

                , (android.widget.DatePicker) bindings[4]

                , (android.widget.ProgressBar) bindings[5]

                , (android.widget.TextView) bindings[3]


        );
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    
    }
    @Override
    protected void executeBindings() {
        // Only clears the dirty flag under the same lock that invalidateAll uses; nothing is
        // bound.
        synchronized (this) {
            this.dirtyFlags = 0;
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
     @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    
    }
}
