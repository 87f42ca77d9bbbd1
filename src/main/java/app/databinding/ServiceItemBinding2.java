/*
 * Abstract binding for the item_service layout. It exposes an action button, a card, an icon, a
 * title and a DeliveryMethodView, and holds a BookingSlot that a subclass receives through
 * setDeliveryMethod. inflate supplies the default binding component and delegates to
 * inflateWithComponent, which inflates the layout through ViewDataBinding and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.appointment.BookingSlot;

import com.rennevo.util.ui.DeliveryMethodView;

import uk.co.patient.rennevo.R;

public abstract class ServiceItemBinding2 extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public final CardView card;

    public final ImageView iconView;

    public final TextView titleView;

    public final DeliveryMethodView deliveryView;

    /**
     * Null until setDeliveryMethod stores a value; protected so the implementing subclass can read
     * it when binding.
     */
    protected BookingSlot mDeliveryMethod;

    protected ServiceItemBinding2(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  AppCompatButton actionButton,
                                  CardView card,
                                  ImageView iconView,
                                  TextView titleView,
                                  DeliveryMethodView deliveryView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.card = card;
        this.iconView = iconView;
        this.titleView = titleView;
        this.deliveryView = deliveryView;
    }

    public abstract void setDeliveryMethod(BookingSlot deliveryMethod);

    public static ServiceItemBinding2 inflate(LayoutInflater inflater,
                                              ViewGroup root,
                                              boolean attachToRoot) {
        // Passing DataBindingUtil's default component makes this call the same as
        // inflateWithComponent with that component.
        return inflateWithComponent(
                inflater,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    public static ServiceItemBinding2 inflateWithComponent(LayoutInflater inflater,
                                                           ViewGroup root,
                                                           boolean attachToRoot,
                                                           Object bindingComponent) {
        // The cast requires the binding ViewDataBinding creates for item_service to extend
        // ServiceItemBinding2, else ClassCastException; root supplies layout parameters and, with
        // attachToRoot true, becomes the parent.
        return (ServiceItemBinding2) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_service,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
