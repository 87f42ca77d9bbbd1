/*
 * Declares the radio button of an appointment choice row and two bindable inputs, a label string
 * and an AppointmentResource. Subclasses store and bind these inputs; the button itself is fixed
 * at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennevo.appointments.model.AppointmentResource;

public abstract class AppointmentOptionBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton optionButton;

    @Bindable
    protected String label;
    @Bindable
    protected AppointmentResource appointment;

    protected AppointmentOptionBinding(Object component, View root, int fieldId, RadioButton optionButton) {
        super(component, root, fieldId);
        this.optionButton = optionButton;
    }

}
