/*
 * Carries three booking flags as an immutable value: they are fixed in the constructor, and
 * equality and hashing cover all three, so two models with the same flags are interchangeable as
 * map keys or in comparisons.
 */
package app.booking3;

public final class AppointmentResultModel {
    private final boolean canBookAppointments;

    private final boolean gpAppointmentEnabled;

    private final boolean renriZaAppointmentEnabled;

    public AppointmentResultModel(boolean canBookAppointments, boolean gpAppointmentEnabled, boolean renriZaAppointmentEnabled) {
        this.canBookAppointments = canBookAppointments;
        this.gpAppointmentEnabled = gpAppointmentEnabled;
        this.renriZaAppointmentEnabled = renriZaAppointmentEnabled;
    }

    public final boolean getCanBookAppointments() {
        return this.canBookAppointments;
    }

    public final boolean getRenriZaAppointmentEnabled() {
        return this.renriZaAppointmentEnabled;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AppointmentResultModel) {
                AppointmentResultModel that = (AppointmentResultModel)other;
                // Each of the three flags must match; null or an object of another type falls
                // through to the false return below.
                if (this.canBookAppointments == that.canBookAppointments && this.gpAppointmentEnabled == that.gpAppointmentEnabled && this.renriZaAppointmentEnabled == that.renriZaAppointmentEnabled) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Combines the three Boolean hashes with the multiplier 31; with all flags true, each
        // Boolean.hashCode is 1231, giving (1231*31+1231)*31+1231 = 1222383.
        return (Boolean.hashCode(this.canBookAppointments) * 31 + Boolean.hashCode(this.gpAppointmentEnabled)) * 31 + Boolean.hashCode(this.renriZaAppointmentEnabled);
    }

    public String toString() {
        return "AppointmentResultModel(canBookAppoinments=" + this.canBookAppointments + ", isGPAppointmentEnabled=" + this.gpAppointmentEnabled + ", isRenriZaAppointmentEnabled=" + this.renriZaAppointmentEnabled + ")";
    }
}
