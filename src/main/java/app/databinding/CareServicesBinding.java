/*
 * Concrete data binding, built on ScreenContentBinding, for a layout with thirteen id'd views and
 * one included layout. The public constructor has mapBindings walk the view tree into a 15-slot
 * array, which the private constructor casts into the superclass's fields. One dirty bit in
 * mDirtyFlags carries all pending work: the setters and invalidateAll set it and call
 * requestRebind, hasPendingBindings reports it, and executeBindings clears it without writing to
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rennevo.util.ui.LatoBlackTextView;
import com.rennevo.util.ui.TouchWrapper;
import uk.co.patient.rennevo.R;

public class CareServicesBinding extends ScreenContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots: 0 is the root, 1 to 13 are the views mapped by id below, and 14 is the
        // included view_care_provider_service_search, which setIncludes places inside the root at
        // index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"view_care_provider_service_search"}, new int[]{14}, new int[]{R.layout.view_care_provider_service_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_container, 1);
        sViewsWithIds.put(R.id.linear_container, 2);
        sViewsWithIds.put(R.id.relative_container, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.heading_text, 7);
        sViewsWithIds.put(R.id.overlay_layout, 8);
        sViewsWithIds.put(R.id.secondary_recycler_view, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.touch_wrapper, 11);
        sViewsWithIds.put(R.id.footer_text, 12);
        sViewsWithIds.put(R.id.footer_container, 13);
    }

    /**
     * Starts at -1, every bit set, so a pass is pending from construction; invalidateAll narrows
     * it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public CareServicesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CareServicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (ActionInputBinding) bindings[14]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[5]
            , (RecyclerView) bindings[6]
            , (LatoBlackTextView) bindings[7]
            , (RelativeLayout) bindings[8]
            , (RecyclerView) bindings[9]
            , (NestedScrollView) bindings[10]
            , (TouchWrapper) bindings[11]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[13]);
        ((View) bindings[0]).setTag(null);
        // Registers the superclass's headerBinding as a contained binding, so the lifecycle owner
        // set on this binding is passed on to it.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {
        // Example: with mDirtyFlags at 0, setLoading(true) makes it 0 | 1 = 1, and
        // hasPendingBindings returns true until the scheduled executeBindings clears it; the
        // argument is not stored, and the other three setters behave the same.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setEmpty(Boolean empty) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setContent(Boolean content) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setError(Boolean error) {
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

    /**
     * Returns false for every id, since this layout declares no variables.
     */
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
