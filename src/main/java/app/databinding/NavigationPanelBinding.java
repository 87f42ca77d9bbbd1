/*
 * Base binding for a panel with an image, a card, and title, subtitle and action texts. The
 * constructor hands all five views to InfoCardBinding unchanged and in the same order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class NavigationPanelBinding extends InfoCardBinding {

    protected NavigationPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image, CardView card, TextView titleText, TextView subtitleText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount, image, card, titleText, subtitleText, actionText);
    }
}
