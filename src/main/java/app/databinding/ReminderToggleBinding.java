/*
 * Holds the views of a reminder toggle layout (a button, icon, container and label) as final
 * fields set once in the constructor after the base ViewDataBinding is initialised. The bound
 * value lives in mReminderOn, and a subclass implements setReminderOn, the abstract entry point
 * for that value.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ReminderToggleBinding extends ViewDataBinding {


    @NonNull
    public final android.widget.Button actionButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;

    @NonNull
    public final android.widget.LinearLayout containerLayout;

    @NonNull
    public final android.widget.TextView labelView;

    /**
     * This field is nullable and starts null until set, so code reading it has to handle the null
     * case when unboxing.
     */
    protected Boolean mReminderOn;

    protected ReminderToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button actionButton, AppCompatImageView iconView,
                                    LinearLayout containerLayout, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.labelView = labelView;
    }

    public abstract void setReminderOn(@Nullable Boolean reminderOn);
}
