/*
 * Binds a static link-your-GP card layout. The constructor maps five slots, passes the card,
 * divider, title and support text to CardMessageBinding, and keeps the root LinearLayout in a
 * private field. There are no variables. executeBindings only clears the single dirty bit that
 * invalidateAll sets, and setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class LinkYourGpBinding extends CardMessageBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    /**
     * Holds the root from slot 0; the constructor clears its tag, and nothing in this class writes
     * to it afterwards.
     */
    private final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_link_your_gp_title, 1);
        viewsWithIds.put(R.id.title_divider, 2);
        viewsWithIds.put(R.id.cv_change_gp_nhs_msg_card, 3);
        viewsWithIds.put(R.id.tv_support_message, 4);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public LinkYourGpBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at index 0 plus the four ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private LinkYourGpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow CardMessageBinding's parameter order, so slot 3 comes first; a slot of
        // the wrong view type fails here with ClassCastException.
        super(bindingComponent, root, 0, (CardView) bindings[3], (View) bindings[2], (TextView) bindings[1], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 set in the constructor with the one bit this binding uses.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
