/*
 * Binds a small layout made of a bullet image and a medication name text, with no data variables,
 * so a binding pass only clears its own dirty flag. The public constructor maps the inflated view
 * tree into a three-slot array, passes the image and text to the parent and keeps the root layout
 * itself. invalidateAll then marks the binding dirty so that the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class MedicationBulletBinding extends LorbeRixBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // These views are found by id rather than by binding tag and placed at the given slot;
        // slot 0 is the tagged root layout.
        viewsWithIds.put(R.id.iv_bullet, 1);
        viewsWithIds.put(R.id.tv_medication_name, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1 before any
     * binding pass.
     */
    private long mDirtyFlags = -1L;

    public MedicationBulletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 3 is the array size, one past the highest slot index used (2).
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private MedicationBulletBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout =  (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root. setRootTag then attaches this
        // binding to the passed view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flags are read and written only under the instance lock, so a reset here cannot
        // interleave with invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is reported as not handled.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
