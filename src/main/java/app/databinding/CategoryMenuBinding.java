/*
 * Attaches an inflated LinearLayout-rooted menu layout to SimpleListBinding, with five views found
 * by id and no bound variables. The private constructor receives a six-slot array from
 * mapBindings, passes slots 1 to 5 to the parent and keeps slot 0 as the root. It then schedules
 * one pass, which only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsalin.sdk.R;

public class CategoryMenuBinding extends SimpleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The title id is read from the com.dorsalin.sdk R class and the rest from
        // uk.co.patient.rennevo.R. The map keys only on the int value, so ids from both classes
        // share one table.
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(uk.co.patient.rennevo.R.id.sub_title, 2);
        viewIdMap.put(uk.co.patient.rennevo.R.id.layout_category_menu_parent, 3);
        viewIdMap.put(uk.co.patient.rennevo.R.id.rv_category_menu, 4);
        viewIdMap.put(uk.co.patient.rennevo.R.id.tv_nhs_referral_link, 5);
    }

    private final LinearLayout root;

    public CategoryMenuBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includes, viewIdMap));
    }

    private CategoryMenuBinding(DataBindingComponent component, View root, final Object[] bindings) {
        // The parent expects the LinearLayout container (slot 3) and the RecyclerView (slot 4)
        // before the three TextViews, so the casts run 3, 4, 2, 1, 5.
        super(component, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
