/*
 * Declares a selectable payment card: a CardView with a RelativeLayout container, a checkbox and a
 * masked card view, plus boxed editable and checked flags. Subclasses implement the two setters.
 * The getters return the stored Boolean values as they are, so a null passes straight through to
 * callers.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.MaskedPaymentCardView;

public abstract class PaymentCardBinding2 extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;
    public final MaskedPaymentCardView paymentCard;
    public final CardView card;
    public final RelativeLayout container;
    protected Boolean mEditable;
    protected Boolean mChecked;

    protected PaymentCardBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkBox, MaskedPaymentCardView paymentCard, CardView card, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.paymentCard = paymentCard;
        this.card = card;
        this.container = container;
    }

    public abstract void setEditable(Boolean editable);

    public abstract void setChecked(Boolean checked);

    public Boolean getEditable() {
        return mEditable;
    }

    public Boolean getChecked() {
        return mChecked;
    }
}
