package appointmentlinks;

/**
 * Resolves the appointment id that an appointment deep link names.
 */
public final class AppointmentIdResolver {

    private AppointmentIdResolver() {
    }

    /**
     * Receives the appointment id read from the deep link's "id" parameter.
     */
    public interface Callback {
        void onIdResolved(String id);
    }
}
