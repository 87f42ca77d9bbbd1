/*
 * Abstract binding over a button, a card, an image view, a text view and a DeliveryMethodView,
 * plus one bindable BookingSlot field. Subclasses implement setDeliveryMethod to receive the slot,
 * and the constructor only stores the five views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DeliveryBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final com.rennevo.util.ui.DeliveryMethodView viewDeliveryMethod;

    @Bindable
    protected app.appointment.BookingSlot deliveryMethod;

    /**
     * Views are taken in declared order and kept in final fields; nothing checks them for null.
     */
    protected DeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton actionButton
        , androidx.cardview.widget.CardView card
        , android.widget.ImageView iconView
        , android.widget.TextView titleView
        , com.rennevo.util.ui.DeliveryMethodView viewDeliveryMethod
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.card = card;
        this.iconView = iconView;
        this.titleView = titleView;
        this.viewDeliveryMethod = viewDeliveryMethod;
    }

    public abstract void setDeliveryMethod(@Nullable app.appointment.BookingSlot deliveryMethod);
}
