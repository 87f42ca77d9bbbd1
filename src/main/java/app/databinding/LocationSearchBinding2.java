/*
 * Binds a location search layout and pushes one value, the search text, onto the search view as
 * its hint. setSearchText and invalidateAll both set bit 0x1 and request a rebind. executeBindings
 * copies the flags and clears them under the lock, then calls LocationSearchView.setHintText if
 * that bit was set. The other views are only mapped and handed to LocationSearchBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.rennevo.base.widget.LocationSearchView;
import com.rennevo.base.widget.MaxHeightRecyclerView;
import uk.co.patient.rennevo.R;

public class LocationSearchBinding2 extends LocationSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.results_container, 1);
        sViewsWithIds.put(R.id.search_container, 2);
        sViewsWithIds.put(R.id.location_search, 3);
        sViewsWithIds.put(R.id.loading_bar, 4);
        sViewsWithIds.put(R.id.results_list, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.empty_message, 7);
        // Eight ids occupy slots 1 to 8. The root at slot 0 brings the count to 9.
        sViewsWithIds.put(R.id.status_text, 8);
    }

    private long mDirtyFlags = -1;

    public LocationSearchBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LocationSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (LocationSearchView) bindings[3]
            , (ProgressBar) bindings[4]
            , (MaxHeightRecyclerView) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSearchText(String searchText) {
        // The text is stored before the bit is set, so the pass always reads the latest value.
        this.mSearchText = searchText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step matters here. A setSearchText that arrives
            // while the hint is being applied sets the bit again and triggers another pass, so its
            // value is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The first pass always finds this bit set by invalidateAll. The hint is therefore applied
        // once even if setSearchText was never called, using mSearchText's initial value.
        if ((dirtyFlags & 0x1L) != 0) {
            LocationSearchView.setHintText(this.locationSearch, mSearchText);
        }
    }
}
