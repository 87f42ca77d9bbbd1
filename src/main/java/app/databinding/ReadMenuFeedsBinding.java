/*
 * Links an inflated layout with two lists, a container, a progress bar and two included views to
 * the typed fields of its superclass. mapBindings fills 8 slots; the constructor wraps the two
 * included views in their own bindings and casts the rest. No variables or observed fields exist,
 * so each binding pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReadMenuFeedsBinding extends TimeSlotListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.error_container, 1);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.error_article_container, 2);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.read_menu_container, 3);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.rv_read_menu, 4);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.filter_btn_container, 5);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pcProgressBar, 6);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.rv_feeds, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ReadMenuFeedsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReadMenuFeedsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 1 are passed first, in the superclass order; each is wrapped by its layout's
        // bind only when the view was found, so a missing view gives a null binding instead of a
        // failure.
        super(bindingComponent, root, 0
            , bindings[2] != null ? TopicsEmptyBinding.bind((android.view.View) bindings[2]) : null
            , bindings[1] != null ? ErrorViewBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The outer view in slot 0 is a LinearLayout; a different root type would fail this cast.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings clears the flag set by invalidateAll.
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
            // Nothing to evaluate; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
