/*
 * Abstract binding, built on BindingApi, that holds a card view and a text view in final fields
 * set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CardMessageBinding2 extends BindingApi {
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final android.widget.TextView tvReferralApptCancelMsg;

    protected CardMessageBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView card
        , android.widget.TextView tvReferralApptCancelMsg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.tvReferralApptCancelMsg = tvReferralApptCancelMsg;
    }
}
