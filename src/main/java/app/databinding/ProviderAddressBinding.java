/*
 * Concrete binding for a provider address row that binds no variables. mapBindings finds five
 * views: four go to the ListRowBinding superclass, and the root LinearLayout stays here. The dirty
 * bits only record whether a bind pass is pending, and executeBindings clears them without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class ProviderAddressBinding extends ListRowBinding
{
    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps four layout ids to slots 1 to 4 of the view array, which the private constructor casts
     * by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.continue_button_divider, 1);
        ProviderAddressBinding.sViewsWithIds.put(R.id.provide_address_layout, 2);
        ProviderAddressBinding.sViewsWithIds.put(R.id.online_indicator, 3);
        ProviderAddressBinding.sViewsWithIds.put(R.id.tv_care_provider_address, 4);
    }

    public ProviderAddressBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // 5 is the array size: slot 0 holds the root, and slots 1 to 4 come from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, ProviderAddressBinding.sIncludes, ProviderAddressBinding.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views. Clearing the bits makes hasPendingBindings
        // return false after the first pass.
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag used; it marks a pending bind pass.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, @Nullable final Object o, final int n2) {
        // Returns false for every field, so a field change never triggers a rebind.
        return false;
    }

    private ProviderAddressBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        // The superclass receives slots 1, 3, 2 and 4 in that order, which matches its parameter
        // list rather than the slot order.
        super(bindingComponent, view, 0, (View) array[1], (ImageView) array[3], (LinearLayout) array[2], (TextView) array[4]);
        // All bits are set here until invalidateAll narrows them to 0x1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) array[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
