/*
 * Binds an item layout with an action button, a card, an icon, a title and a delivery view, and
 * shows a delivery method's slot name in the title. setDeliveryMethod stores the method, marks the
 * binding dirty and requests a rebind; executeBindings then clears the flag and writes the slot
 * name. The method cannot be set through setVariable, which rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.appointment.BookingSlot;
import com.rennevo.util.ui.DeliveryMethodView;
import uk.co.patient.rennevo.R;

public class ServiceItemBinding2Impl extends ServiceItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.icon_view, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.delivery_view, 5);
    }

    private long mDirtyFlags = -1;

    public ServiceItemBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ServiceItemBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (CardView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (DeliveryMethodView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDeliveryMethod(BookingSlot deliveryMethod) {
        // Stored in the inherited mDeliveryMethod field before the dirty bit is set, so the rebind
        // that follows reads the new value.
        this.mDeliveryMethod = deliveryMethod;
        synchronized (this) {
            // OR, rather than assignment, keeps any bits that are already set.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This runs on every execution, not only after setDeliveryMethod, so invalidateAll writes
        // the same name again. For example, setDeliveryMethod(slot) sets the flag to 0x1, the
        // rebind clears it to 0, and the title then shows slot.getSlotName(). With a null method,
        // the title keeps whatever text it had.
        if (mDeliveryMethod != null) titleView.setText(mDeliveryMethod.getSlotName());
    }
}
