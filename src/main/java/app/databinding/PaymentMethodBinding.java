/*
 * Holds no variables and binds a payment-method card: a CardView root holding a section layout and
 * two image views, the last three passed to ServiceIconBinding. dirtyFlags only records that a
 * pass is pending. invalidateAll sets bit 1 and requests a rebind, and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class PaymentMethodBinding extends ServiceIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags;
    @NonNull
    private final CardView cardView;

    public PaymentMethodBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: the tagged root and three views found by the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PaymentMethodBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. Slots 2 and 3 are both image views, so
        // swapping them would still compile but bind the wrong views.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[2], (AppCompatImageView)bindings[3], (ConstraintLayout)bindings[1]);
        this.dirtyFlags = -1L;
        this.cardView = (CardView)bindings[0];
        this.cardView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {

        synchronized(this) {
            // Clearing the bits is the only effect; hasPendingBindings then returns false until
            // the next invalidateAll.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists, so every id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_container, 1);
        sViewsWithIds.put(R.id.payment_icon_img_vw, 2);
        sViewsWithIds.put(R.id.right_arrow_img_vw, 3);
    }
}
