/*
 * Concrete binding with no bound variables for the layout holding the migration title, message,
 * two action buttons and a close button. The public constructor maps six views into an array, the
 * root plus five found by id. The private constructor hands five of them to FourTextBinding and
 * keeps the root ConstraintLayout itself. Because nothing is bound, executeBindings only clears
 * the dirty flag, setVariable rejects every id and onFieldChange reports no handled change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class MigrationBinding extends FourTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so these run 1 to 5
     * and mapBindings is asked for six.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_migration_title, 1);
        sViewsWithIds.put(R.id.tv_migration_message, 2);
        sViewsWithIds.put(R.id.btn_migration_action, 3);
        sViewsWithIds.put(R.id.btn_second_migration_action, 4);
        sViewsWithIds.put(R.id.btn_close, 5);
    }

    /**
     * Starts at -1 so the binding counts as pending; the constructor's invalidateAll sets it to 1
     * and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    public MigrationBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        6,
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
        // No variable ids exist for this layout, so every id is reported as not set and nothing is
        // stored.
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
        // Schedules executeBindings, which here does nothing but clear the flag.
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

    private MigrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: close button from slot
        // 5, the two action buttons from 3 and 4, message from 2, title from 1.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind
        invalidateAll();
    }
}
