/*
 * Binds a bottom-sheet layout that has no data variables. The public constructor walks the
 * inflated view tree once through mapBindings, using sViewsWithIds to place each known view at a
 * fixed slot. The private constructor then casts those slots and hands them to the superclass. The
 * only state is mDirtyFlags, which invalidateAll raises and executeBindings clears; since nothing
 * is bound, a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class BottomSheetContentBinding extends CoordinatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.btn_layout, 2);
        sViewsWithIds.put(R.id.bottom_divider, 3);
        sViewsWithIds.put(R.id.btn_save, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.top_divider, 6);
        sViewsWithIds.put(R.id.sv_content_layout_scroll_container, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.bottom_sheet_fragment_container, 9);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind: with no variables or observed fields nothing
            // is written to views, so hasPendingBindings reads false from here until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 is non-zero, so this returns true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public BottomSheetContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must stay above every slot number in sViewsWithIds; here the highest is
        // 9, so 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BottomSheetContentBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root
               , 0 
               , (View) bindings[3]
               , (CoordinatorLayout) bindings[0]
               , (FrameLayout) bindings[9]
               , (LinearLayout) bindings[2]
               , (Button) bindings[4]
               , (LinearLayout) bindings[5]
               , (AppCompatImageView) bindings[1]
               , (NestedScrollView) bindings[7]
               , (View) bindings[6]
               , (TextView) bindings[8]
            );
        // Slot 0, the root CoordinatorLayout, becomes mCoordinator; its tag is cleared and
        // setRootTag then ties this binding to root.
        this.mCoordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
