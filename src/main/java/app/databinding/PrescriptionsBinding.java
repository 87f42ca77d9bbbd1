/*
 * Binds a prescriptions screen layout that has no data variables. The constructors find the root
 * frame and eight child views and pass the children to the superclass, and every later pass only
 * clears the dirty flag. Whether the pager, progress bar or disabled-state views show is not
 * decided here, because executeBindings writes to no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import uk.co.patient.rennevo.R;

public class PrescriptionsBinding extends TabbedPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.prescriptions_container, 1);
        // This id comes from the com.dorsalin.sdk resource class rather than the app's R, so the
        // layout's app bar must carry that library id to fill slot 2.
        sViewsWithIds.put(com.dorsalin.sdk.R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.prescriptions_tab_layout, 3);
        sViewsWithIds.put(R.id.vp_prescriptions, 4);
        sViewsWithIds.put(R.id.pb_prescriptions, 5);
        sViewsWithIds.put(R.id.prescriptions_disabled, 6);
        sViewsWithIds.put(R.id.tv_service_disabled_title, 7);
        sViewsWithIds.put(R.id.btn_request_access, 8);
    }
    private final FrameLayout mRootLayout;

    /**
     * The constructor's invalidateAll replaces this initial value with 1.
     */
    private long mDirtyFlags = -1;
    public PrescriptionsBinding(final DataBindingComponent bindingComponent, final View root) {
        // 9 covers root slot 0 and the eight mapped slots 1–8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PrescriptionsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (Button) bindings[8]
            , (ProgressBar) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (TabLayout) bindings[3]
            , (TextView) bindings[7]
            , (ViewPager) bindings[4]
        );
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any flags that have been set, and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because the only work a pass does is clear it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    /**
     * Returns {@code true} if there are pending bindings.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists, so every id and every value, null included, return false.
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
    protected boolean onFieldChange(final int modifiedFlag, final Object object, final int flag) {
        switch (modifiedFlag) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, so hasPendingBindings turns false once this runs.
            mDirtyFlags = 0;
        }
    }

}
