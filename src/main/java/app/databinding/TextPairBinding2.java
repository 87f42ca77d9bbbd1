/*
 * Holds the title and subtitle TextViews of a two-line text layout for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class TextPairBinding2 extends ViewDataBinding {
    // views
    public final TextView titleText;
    public final TextView subtitleText;

    protected TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
