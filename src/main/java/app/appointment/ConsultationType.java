package app.appointment;

import qw.a_2;
import qw.b_2;

public enum ConsultationType {
    /**
     * VIDEO and TELEPHONE return capitalised names from getType, unlike the lower case
     * ConsultationMethod names.
     */
    VIDEO("Video"),
    TELEPHONE("Telephone"),
    OTHER("");

    private final String type;

    public final String getType() {
        return this.type;
    }

    ConsultationType( String type ) {
        this.type = type;
    }

    public static a_2<ConsultationType> getEntries() {
        return entries;
    }

    private static final a_2<ConsultationType> entries = b_2.a(values());
}
