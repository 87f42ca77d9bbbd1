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

    /** The same view as titleView, under the name its screen uses. */
    public final TextView notificationText;

    /** The same view as titleView, under the name its screen uses. */
    public final TextView noticeText;

    /** The same view as titleView, under the name its screen uses. */
    public final TextView titleText;

    protected CardBinding2(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
        this.notificationText = titleView;
        this.noticeText = titleView;
        this.titleText = titleView;
    }
}
