/*
 * Abstract binding for a titled list of styled text. It holds the container, title and body views,
 * plus a protected list of SpannableString items that subclasses receive through setItems.
 */
package app.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class SpannableListBinding extends ViewDataBinding {

    /**
     * Null until a subclass assigns it.
     */
    protected List<SpannableString> mItems;

    public final TextView bodyText;

    public final LinearLayout container;

    public final TextView titleText;

    protected SpannableListBinding(Object component, View root, int localFieldCount, LinearLayout container, TextView titleText, TextView bodyText) {
        super(component, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    public abstract void setItems(List<SpannableString> items);
}
