/*
 * Gson-mapped pair of an appointment id and its heldUntil value, both kept as raw strings and null
 * when absent.
 */
package app.api.model;

public final class HeldAppointment {
    @com.google.gson.annotations.SerializedName("appointmentId")
    private String appointmentId;

    @com.google.gson.annotations.SerializedName("heldUntil")
    private String heldUntil;

    public final String getAppointmentId() {
        return appointmentId;
    }

    public final String getHeldUntil() {
        return heldUntil;
    }
}
