/*
 * Declares the binding for the reminder time item layout: a container and a reminder text, a
 * nullable reminder-visible flag that subclasses set and bind through setReminderVisible, and
 * static factories that inflate R.layout.item_reminder_time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class ReminderTimeBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView reminderText;

    protected Boolean mReminderVisible;

    protected ReminderTimeBinding(Object binding, View view, int fieldId, LinearLayout container, TextView reminderText) {
        super(binding, view, fieldId);

        this.container = container;
        this.reminderText = reminderText;
    }

    public static ReminderTimeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing DataBindingUtil's default component.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with the given binding component instead of the default one.
     */
    @Deprecated
    public static ReminderTimeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // The cast holds only if the binding created for item_reminder_time extends this class;
        // viewGroup and attachToRoot have their usual LayoutInflater meaning.
        return (ReminderTimeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_reminder_time, viewGroup, attachToRoot, component);
    }

    public abstract void setReminderVisible(Boolean reminderVisible);
}
