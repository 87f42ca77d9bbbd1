/*
 * Binds a bottom-sheet layout with a scroll area, a progress bar and a main button, and no data
 * variables. The public constructor fills an eleven-slot array once through mapBindings, using
 * sViewsWithIds. The private constructor casts slots 1 to 10 into the superclass and keeps the
 * CoordinatorLayout in slot 0 as its root. mDirtyFlags only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class NhsNumberBottomSheetBinding extends ScrollProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final CoordinatorLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        // The ids here mix naming styles, camel case and underscores, and each must match the
        // layout exactly, or its slot stays empty.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.button_container, 2);
        sViewsWithIds.put(R.id.bottom_divider, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.useMyNhsNumberButton, 5);
        sViewsWithIds.put(R.id.top_divider, 6);
        sViewsWithIds.put(R.id.svContent, 7);
        sViewsWithIds.put(R.id.contentContainer, 8);
        // This id comes from com.dorsalin.sdk.R, not the app's R, so the layout's title view must
        // carry that library id.
        sViewsWithIds.put(com.dorsalin.sdk.R.id.title, 9);
        // Slot 10 is the highest, which is why the array below has 11 slots.
        sViewsWithIds.put(R.id.description, 10);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind only resets the flags; there is no variable or field to push into views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: this binding accepts no variable id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from the initial -1 until executeBindings runs, then again after each
            // invalidateAll.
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

    public NhsNumberBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private NhsNumberBottomSheetBinding(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // The superclass takes the views in its own parameter order; for example progressBar, slot
        // 4, is passed sixth and cast to ProgressBar.
        super(bindingComponent, root
               , 0 
               , (View) bindings[3]
               , (LinearLayout) bindings[2]
               , (AppCompatImageView) bindings[1]
               , (LinearLayout) bindings[8]
               , (TextView) bindings[10]
               , (ProgressBar) bindings[4]
               , (NestedScrollView) bindings[7]
               , (TextView) bindings[9]
               , (View) bindings[6]
               , (Button) bindings[5]
            );
        // The root at slot 0 has its tag cleared and is then tied to this binding by setRootTag.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
