/*
 * Attaches a related resources layout (a root LinearLayoutCompat, a card and a list) to the
 * RecyclerCardBinding2 base. Unlike its siblings, it keeps no private root field: the root from
 * slot 0 goes into the base as its container. No variables are bound. invalidateAll sets dirty bit
 * 0x1 and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.patient.rennevo.R;

public class RelatedResourcesBindingImpl extends RecyclerCardBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The card goes in slot 1 and the list in slot 2; the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_related_resource, 1);
        sViewsWithIds.put(R.id.rv_related_resources, 2);
    }

    public RelatedResourcesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RelatedResourcesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed to the base in the middle position, between the card and
        // the list.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (LinearLayoutCompat) bindings[0]
            , (RecyclerView) bindings[2]
            );
        // The root is reached through the base's container field, so its marker tag is cleared
        // there.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only bit this binding uses, so hasPendingBindings turns true until the
                // next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, since the layout declares no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No setter sets a bit, so this is true only after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // No bound variables; a binding pass only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
