/*
 * Binds a BookingSlot to a delivery-method card: the slot name fills the title, the walk-in flag
 * shows or hides the icon, and the available flag shows or hides the action button.
 * setDeliveryMethod and invalidateAll mark bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and pushes the derived
 * values onto the views. Bit 1 means a new slot and bit 2 a full refresh, so the mask 0x3 covers
 * both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.appointment.BookingSlot;
import com.rennevo.util.ui.DeliveryMethodView;
import uk.co.patient.rennevo.R;

public class DeliveryMethodBindingImpl extends DeliveryBinding  {


    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the layout id view_delivery_method to slot 4, so mapBindings can find that view by its
     * id; five slots are allocated in all.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.view_delivery_method, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 2L.
     */
    private long dirtyFlags = -1L;

    public DeliveryMethodBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and returns the views in slot order, which the
        // private constructor casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private DeliveryMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order: button from
        // slot 2, card from 0, icon from 3, title from 1 and the delivery method view from 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (DeliveryMethodView) bindings[4]
            );
        // Clears the tags of the mapped views, then tags the root so the binding can be retrieved
        // from its root view.
        this.actionButton.setTag(null);
        this.card.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces the first pass of executeBindings to apply every value, even before any slot is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, since bit 2 alone already selects every update in
            // executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (155 == variableId) {
            setDeliveryMethod((BookingSlot) variable);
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
    public void setDeliveryMethod(@Nullable BookingSlot deliveryMethod) {

        this.deliveryMethod = deliveryMethod;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during this pass marks
        // bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int actionButtonAndroidVisibilityVISIBLEActionButtonAndroidVisibilityGONE = 0;
        boolean deliveryMethodIsWalkIn = false;
        BookingSlot deliveryMethod = this.deliveryMethod;
        boolean deliveryMethodIsAvailable = false;

        int deliveryMethodIsWalkInVISIBLEDeliveryMethodIsWalkInGONE = 0;
        java.lang.String deliveryMethodSlotName = null;
        java.lang.Boolean deliveryMethodAvailable = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null slot the locals keep their defaults: null name, false walk-in and
                // null available.
                if (deliveryMethod != null) {
                    // read deliveryMethod.available
                    deliveryMethodAvailable = deliveryMethod.getAvailable();
                    // read deliveryMethod.isWalkIn
                    deliveryMethodIsWalkIn = deliveryMethod.getWalkIn();
                    // read deliveryMethod.slotName
                    deliveryMethodSlotName = deliveryMethod.getSlotName();
                }
            // The 0x4 and 0x8 bits record which branch the walk-in flag took and go only into the
            // local copy of the flags.
            if((dirtyFlags & 0x3L) != 0) {
                if(deliveryMethodIsWalkIn) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read deliveryMethod.isWalkIn() ? View.VISIBLE : View.GONE
                deliveryMethodIsWalkInVISIBLEDeliveryMethodIsWalkInGONE = ((deliveryMethodIsWalkIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read safeUnbox(deliveryMethod.available)
                deliveryMethodIsAvailable = androidx.databinding.ViewDataBinding.safeUnbox(deliveryMethodAvailable);
            // safeUnbox just above turns a null available into false, so a slot without that value
            // hides the button.
            if((dirtyFlags & 0x3L) != 0) {
                if(deliveryMethodIsAvailable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(deliveryMethod.available) ? View.VISIBLE : View.GONE
                actionButtonAndroidVisibilityVISIBLEActionButtonAndroidVisibilityGONE = ((deliveryMethodIsAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a slot with walk-in true and available null gives a VISIBLE icon, a GONE button
        // and the slot name as title; a null slot hides both and clears the title.
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionButton.setVisibility(actionButtonAndroidVisibilityVISIBLEActionButtonAndroidVisibilityGONE);
            this.iconView.setVisibility(deliveryMethodIsWalkInVISIBLEDeliveryMethodIsWalkInGONE);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, deliveryMethodSlotName);
        }
    }

}
