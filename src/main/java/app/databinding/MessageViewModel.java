/*
 * Base binding that forwards a title text view and a subtitle text view to TextPairBinding2 and
 * adds nothing of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class MessageViewModel extends TextPairBinding2 {

    protected MessageViewModel(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount, titleText, subtitleText);
    }
}
