package app.api.model;

public final class HeldAppointment {
    @cc.c_2("appointmentId")
    private String appointmentId;

    /**
     * heldUntil stays a raw string, and no parsing happens here.
     */
    @cc.c_2("heldUntil")
    private String heldUntil;

    public final String getAppointmentId() {
        return appointmentId;
    }

    public final String getHeldUntil() {
        return heldUntil;
    }
}
