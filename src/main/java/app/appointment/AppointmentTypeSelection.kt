package app.appointment

import com.rennevo.appointments.model.ActionItem

/**
 * Class used to define if an appointment type has been selected.
 **/
class AppointmentTypeSelection(appointmentTypeModel: ActionItem, selected: Boolean) {
    /**
     * Both fields are var and can be reassigned after construction.
     */
    var appointmentType = appointmentTypeModel
    var selected = selected

}
