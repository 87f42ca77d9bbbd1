/*
 * Concrete binding that binds no variables, for the section layout with an image, a description
 * and a request button. The public constructor maps four views, the root LinearLayout in slot 0
 * and three id views in slots 1 to 3. The private constructor passes them to NoValueSectionModel.
 * executeBindings just clears the dirty flag, setVariable returns false for every id, and
 * onFieldChange never handles a change, so this class never writes to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class NoValueBinding extends NoValueSectionModel {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers for the image, description text and request button; the private constructor
     * reads these slots back by index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imv_no_value, 1);
        sViewsWithIds.put(R.id.tv_no_value_description, 2);
        sViewsWithIds.put(R.id.btn_request_new, 3);
    }

    /**
     * -1 marks the binding pending until invalidateAll stores 1 and the next executeBindings
     * clears it to 0.
     */
    private long mDirtyFlags = -1;

    public NoValueBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        4,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No ids are recognised, so every call returns false and stores nothing.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * @param localFieldId The field identifier to examine
     * @param object       the object that has the field that changed
     * @param fieldId      The field identifier
     * @return true if the fieldId was handled
     */
    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        return false;
    }

    private NoValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order: button 3, image 1, root layout 0,
        // description 2.
        super(bindingComponent, root, 0,
                (Button) bindings[3],
                (AppCompatImageView) bindings[1],
                (LinearLayout) bindings[0],
                (TextView) bindings[2]);
        this.container.setTag(null);
        setRootTag(root);
        // rebind
        invalidateAll();
    }
}
