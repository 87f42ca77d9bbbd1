/*
 * Binds a proxy user detail layout that has no data variables. It finds the root and three
 * children, two frames and a progress bar, and passes the children to the superclass. A rebind
 * only clears the dirty flag; no view is written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class ProxyUserDetailBinding extends LoadingFrameBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1–3 come from these ids, and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vg_proxy_user_alert, 1);
        sViewsWithIds.put(R.id.detail_container, 2);
        sViewsWithIds.put(R.id.pb_detail_loader, 3);
    }
    private final ConstraintLayout mRootLayout;

    /**
     * The constructor's invalidateAll replaces this initial value with 1.
     */
    private long mDirtyFlags = -1;
    public ProxyUserDetailBinding(final DataBindingComponent bindingComponent, final View root) {
        // 4 covers root slot 0 plus the three mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProxyUserDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ProgressBar) bindings[3]
            , (FrameLayout) bindings[1]
        );
        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        this.mRootLayout = (ConstraintLayout) bindings[0];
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
            // Keeps hasPendingBindings true until executeBindings clears the flag.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    /**
     * Returns {@code true} if there are pending bindings.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            mDirtyFlags = 0;
        }
    }

}
