/*
 * Binds a layout made of a container and a RecyclerView, passing both to RecyclerListBinding6. The
 * ClinicProfile handed to setViewModel is only stored and drives no view here. executeBindings
 * therefore has nothing to apply and only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.booking3.ClinicProfile;
import uk.co.patient.rennevo.R;

public class RecordViewsBinding extends RecyclerListBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private long dirtyFlags = -1;

    public RecordViewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: slot 0 is the container, and slot 1 is the RecyclerView, found by its id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }


    private RecordViewsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (LinearLayout) objects[0]
                , (RecyclerView) objects[1]
        );
        // Clears the tag on the container held by the superclass before setRootTag attaches this
        // binding to the root.
        this.mContainer.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variable ids are accepted.
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable ClinicProfile viewModel) {
        // Sets no dirty bit and requests no rebind, so this call leaves hasPendingBindings
        // unchanged.
        mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }



    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        sViewsWithIds.put(R.id.rv_record_views, 1);
    }
}
