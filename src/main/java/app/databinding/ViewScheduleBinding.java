/*
 * Schedule-specific binding type that adds nothing to SpannableListBinding and passes its
 * container, title and body views straight to it.
 */
package app.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import java.util.List;

public abstract class ViewScheduleBinding extends SpannableListBinding {

    protected ViewScheduleBinding(Object component, View root, int localFieldCount, LinearLayout container, TextView titleText, TextView bodyText) {
        super(component, root, localFieldCount, container, titleText, bodyText);
    }
}
