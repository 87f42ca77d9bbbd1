/*
 * Binds a CardItem to a row inside a CardView, filling two text views from two of the item's
 * strings. setPaymentMethod marks bit 1 and invalidateAll sets bit 2; executeBindings clears the
 * bits under the lock and reapplies both texts when either is set. A null item clears both texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.CardItem;
import uk.co.patient.rennevo.R;

public class LocationItemBindingImpl extends ItemLocationBinding  {


    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the layout id iv_location_arrow to slot 3, so mapBindings finds that image by id; four
     * slots are allocated in all.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.iv_location_arrow, 3);
    }

    private long dirtyFlags = -1L;

    /**
     * The root CardView is kept in this class, since the superclass constructor takes only the
     * views from slots 1 to 3.
     */
    private final CardView cardView;

    public LocationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private LocationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root card, cast here before its tag is cleared with those of the two text
        // views.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces the first pass to apply the texts, which are null until an item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies the 0x3 mask, so the next pass reapplies both texts.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 156 is accepted and cast to CardItem; a wrong type throws ClassCastException and
        // other ids return false.
        if (156 == variableId) {
            setPaymentMethod((CardItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false ;    }

    @Override
    public void setPaymentMethod(@Nullable CardItem paymentMethod) {

        this.mPaymentMethod = paymentMethod;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change made during this pass is
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringValue = null;
        CardItem paymentMethod = this.mPaymentMethod;
        java.lang.String stringSubtitlePaymentMethod = null;


        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null.
                if (paymentMethod != null) {
                    // read paymentMethod.subtitle
                    stringSubtitlePaymentMethod = paymentMethod.getSubtitle();
                    // read paymentMethod.description
                    stringValue = paymentMethod.getDescription();
                }
        }
        // Runs on a new item or a full refresh; for a null item both texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, stringValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, stringSubtitlePaymentMethod);
        }
    }

}
