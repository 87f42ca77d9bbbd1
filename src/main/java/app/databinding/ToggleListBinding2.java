/*
 * Concrete binding for a scrolling screen that holds a description text, a card and a list, with
 * no bound variables. The constructor maps four views into slots, passes the card, list and text
 * to the superclass in that order, and keeps the NestedScrollView root itself. Its invalidateAll()
 * schedules one pass, which only clears the flag, so hasPendingBindings() goes false once that
 * pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.patient.rennevo.R;

public class ToggleListBinding2 extends CardRecyclerBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here set the bindings indexes; the constructor passes slot 2 first,
        // then slots 3 and 1.
        sViewsWithIds.put(R.id.tv_description, 1);
        sViewsWithIds.put(R.id.features_container, 2);
        sViewsWithIds.put(R.id.rv_toggleList, 3);
    }

    private final NestedScrollView scrollView;

    public ToggleListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the scroll-view root and slots 1 to 3 come from the id table, which gives the
        // count of 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToggleListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            );
        // The root is kept here because the superclass takes only the three child views.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts as all ones and is replaced by 0x1 when the constructor calls invalidateAll().
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the single flag bit, set only by invalidateAll().
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // With no variables, every id is refused whatever the value, and false is returned.
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            dirtyFlags = 0;
        }
    }
}
