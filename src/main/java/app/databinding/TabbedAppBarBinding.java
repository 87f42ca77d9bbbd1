/*
 * Maps an AppBarLayout, a back image, a title text view, a TabLayout and a NoSwipeViewPager into a
 * six-slot array for the superclass. There are no variables or expressions, so a binding pass does
 * nothing beyond clearing the single force bit 0x1 that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class TabbedAppBarBinding extends TabbedPagerBinding6{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The appBarLayout id comes from a different R class than the other four. Slots 1 to 5
        // follow the order of these entries.
        sViewsWithIds.put(com.dorsalin.sdk.R.id.appBarLayout, 1);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.img_back, 2);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_service_title, 3);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tabBarLayout, 4);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.noSwipeViewPager, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TabbedAppBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TabbedAppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the five views go in the superclass's parameter order, where slot
        // 5 comes before slot 4.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.rennevo.appointments.widget.NoSwipeViewPager) bindings[5]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs once during construction, so the initial pending state is the force bit alone.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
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
        // No observed fields exist, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the force bit. No view is written, and hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
}
