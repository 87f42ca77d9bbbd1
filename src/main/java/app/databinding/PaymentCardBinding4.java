/*
 * Exposes a payment card layout's container, label, masked card view and frame as final fields. It
 * also holds three Boolean state variables with abstract setters and plain getters. The protected
 * constructor only stores the views; how the states change the views is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.MaskedPaymentCardView;

public abstract class PaymentCardBinding4 extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView label;

    public final MaskedPaymentCardView cardView;

    public final RelativeLayout frame;

    protected Boolean selected;

    protected Boolean focused;

    protected Boolean active;

    protected PaymentCardBinding4(Object bindingComponent, View root, int localFieldCount,
            LinearLayout container, TextView label, MaskedPaymentCardView cardView,
            RelativeLayout frame) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.label = label;
        this.cardView = cardView;
        this.frame = frame;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setFocused(Boolean focused);

    public abstract void setActive(Boolean active);

    /**
     * Returns the protected field as stored, which is null until something assigns it. The same
     * holds for the other two getters.
     */
    public Boolean getSelected() {
        return selected;
    }

    public Boolean getFocused() {
        return focused;
    }

    public Boolean getActive() {
        return active;
    }
}
