/*
 * Base for location item bindings. It passes the icon, title and subtitle views straight to
 * PaymentOptionBinding and adds no state.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import app.model3.CardItem;

public abstract class ItemLocationBinding extends PaymentOptionBinding {

    protected ItemLocationBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconView, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount, iconView, titleView, subtitleView);
    }
}
