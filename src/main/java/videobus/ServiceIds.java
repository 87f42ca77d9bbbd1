package videobus;

/**
 * Video appointments of GP practices carry no service id; those of care services carry the id of
 * the service they were booked for. The in-app (Mibevo) call is used for GP appointments and for
 * services whose id marks them as Mibevo services.
 */
public final class ServiceIds {

    public static final String MIBEVO_SERVICE_PREFIX = "mibevo";

    private ServiceIds() {
    }

    public static boolean isMibevoService(String serviceId) {
        return serviceId == null || serviceId.isEmpty()
                || serviceId.toLowerCase(java.util.Locale.ROOT).startsWith(MIBEVO_SERVICE_PREFIX);
    }
}
