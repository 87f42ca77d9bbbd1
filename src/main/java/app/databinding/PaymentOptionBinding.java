/*
 * Abstract binding for a payment option row that exposes icon, title and subtitle views, each set
 * once in the constructor. It also holds the CardItem that a subclass receives through
 * setPaymentMethod.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.model3.CardItem;

public abstract class PaymentOptionBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * Null until setPaymentMethod stores a value; protected so the implementing subclass can read
     * it when binding the three views.
     */
    protected CardItem mPaymentMethod;

    protected PaymentOptionBinding(Object bindingComponent,
                                   View root,
                                   int localFieldCount,
                                   AppCompatImageView iconView,
                                   TextView titleView,
                                   TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setPaymentMethod(CardItem paymentMethod);
}
