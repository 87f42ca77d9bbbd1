/*
 * Abstract binding for a layout with a TimePicker, a title, an icon and a button inside a
 * ConstraintLayout. A concrete binding supplies the mapped views. The constructor initialises
 * ViewDataBinding and then stores each view as a final public field for callers to use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TimePickerBinding extends ViewDataBinding {

    public final Button mButton;
    public final AppCompatImageView mIcon;
    public final ConstraintLayout mLayout;
    public final TimePicker mTimePicker;
    public final TextView mTitle;

    protected TimePickerBinding(Object component, View root, int localFieldCount, Button button,
                                AppCompatImageView icon, ConstraintLayout layout, TimePicker timePicker,
                                TextView title) {
        super(component, root, localFieldCount);
        mButton = button;
        mIcon = icon;
        mLayout = layout;
        mTimePicker = timePicker;
        mTitle = title;
    }

}
