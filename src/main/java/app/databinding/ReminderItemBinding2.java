/*
 * Abstract base for a reminder row binding that holds the container and label views plus a
 * ScheduledSlot reminder variable, whose abstract setter subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.booking3.ScheduledSlot;

public abstract class ReminderItemBinding2 extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView label;

    /**
     * Protected so subclasses can store and read the value given to setReminder.
     */
    protected ScheduledSlot reminder;

    protected ReminderItemBinding2(Object bindingComponent, View root, int localFieldCount,
                                     LinearLayout container, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.label = label;
    }

    public abstract void setReminder(@Nullable ScheduledSlot reminder);
}
