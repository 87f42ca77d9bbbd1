/*
 * Holds a single RadioButton for a row bound to an AppointmentTimeRange model. The model field is
 * protected, and no setter for it is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.rennevo.appointments.model.AppointmentTimeRange;

public abstract class RadioItemBinding extends ViewDataBinding {
    public final RadioButton radioButton;
    protected AppointmentTimeRange mModel;

    protected RadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }
}
