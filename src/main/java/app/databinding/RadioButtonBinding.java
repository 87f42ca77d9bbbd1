/*
 * Holds one radio button view and a protected AppointmentSlot model for a concrete subclass to
 * bind; the model starts null and nothing here sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.appointment.AppointmentSlot;

public abstract class RadioButtonBinding extends ViewDataBinding {
    public final RadioButton radioButton;
    protected AppointmentSlot model;
    protected RadioButtonBinding(Object bindingComponent, View view, int localFieldCount, RadioButton radioButton) {
        super(bindingComponent, view, localFieldCount);
        this.radioButton = radioButton;
    

    }

}
