/*
 * Binds a card layout that has no variables and no binding expressions. The constructor fills a
 * five-slot view array, passes slots 1 to 4 to IconTextBinding and keeps slot 0 as the card.
 * executeBindings has nothing to write, so it only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class AppointmentTypeBinding extends IconTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final CardView mCardView;
    /**
     * Only bit 1 is ever set. The -1 initial value lasts only until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public AppointmentTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a pass only marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting bit 1 makes hasPendingBindings report true until the next pass clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private AppointmentTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout)bindings[1],
                (ImageView)bindings[4],
                (ImageView)bindings[2],
                (TextView)bindings[3]);
        // Slot 0 is the card root. Its tag is reset once it is held in a field.
        this.mCardView = (CardView)bindings[0];
        this.mCardView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Slots 1 to 4 are found by view id. The constructor casts them in the order
        // IconTextBinding expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appointment_type_container, 1);
        sViewsWithIds.put(R.id.iv_map, 2);
        sViewsWithIds.put(R.id.tv_branch_description, 3);
        sViewsWithIds.put(R.id.iv_arrow_right, 4);
    }
}
