/*
 * Concrete binding for a feed list screen: mapBindings collects the root, two included layouts, a
 * filter container, a progress bar, a menu container and two recycler views, and the constructor
 * wraps the includes in their own bindings before passing everything to TimeSlotListBinding. With
 * no variables, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class FeedListBinding extends TimeSlotListBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the root; the ids map to slots 1 to 7, and 8 below is the array size.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.error_container, 1);
        viewIdMap.put(R.id.error_article_container, 2);
        viewIdMap.put(R.id.read_menu_container, 3);
        viewIdMap.put(R.id.rv_read_menu, 4);
        viewIdMap.put(R.id.filter_btn_container, 5);
        viewIdMap.put(R.id.pcProgressBar, 6);
        viewIdMap.put(R.id.rv_feeds, 7);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;
    public FeedListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding. mapBindings(bindingComponent, view, 8, includes, viewIdMap));
    }
    private FeedListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A slot for an included layout may be null, and the checks pass null rather than calling
        // bind on it. The slot 2 include is bound as TopicsEmptyBinding and the slot 1 include as
        // ErrorViewBinding, in that argument order.
        super(
                bindingComponent, view, 0,
                bindings[2] != null ? TopicsEmptyBinding.bind((View) bindings[2]) : null, bindings[1] != null ? ErrorViewBinding.bind((View) bindings[1]) : null, (android.widget.LinearLayout) bindings[5], (android.widget.ProgressBar) bindings[6], (android.widget.RelativeLayout) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[4]


        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout .setTag(null);

        setRootTag(view);
        // Replaces the initial -1 with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so field changes never trigger a rebind.
        return false;
    
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
