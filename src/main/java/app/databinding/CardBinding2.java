package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with a card and a title; the subclass supplies both views already
 * resolved.
 */
public abstract class CardBinding2 extends ViewDataBinding {

    public final CardView cardView;
    public final TextView titleView;

    protected CardBinding2(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
    }
}
