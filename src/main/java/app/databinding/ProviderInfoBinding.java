/*
 * Maps a constraint layout root and four id-bearing views (two images, a username text view and a
 * DotLoaderView) into a five-slot array and passes them to the superclass. It declares no
 * variables and no expressions, so its binding pass only clears the dirty bits. The constructor's
 * invalidateAll sets the force bit 0x2; nothing in this class sets any other bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ProviderInfoBinding extends DotLoaderBinding{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow the order of these entries; slot 0 is the root, found without an id.
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.ic_nhs_providing_services, 1);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.iv_pa_icon, 2);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_username, 3);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pb_init, 4);
    }
    /**
     * Starts with every bit set, then invalidateAll narrows it to 0x2 during construction.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;

    public ProviderInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProviderInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the views go to the superclass in its parameter order, where slot
        // 4 comes before slot 3.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.rennevo.util.ui.DotLoaderView) bindings[4]
                , (android.widget.TextView) bindings[3]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since there is nothing to set.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here. Clearing the bits is what makes hasPendingBindings report
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
}
