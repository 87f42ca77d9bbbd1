package app.appointment;

import qw.a_2;
import qw.b_2;
import uk.co.patient.rennevo.R;

public enum SelectionType {
    Appointment(R.string.select_an_appointment),
    Provider(R.string.select_a_provider);

    /**
     * Android resource id generated in R; ids can change between builds, so store the enum, not
     * the int.
     */
    private final int stringResourceId;

    public final int getStringResourceId() {
        return this.stringResourceId;
    }

    SelectionType( int stringResourceId ) {
        this.stringResourceId = stringResourceId;
    }

    public static a_2<SelectionType> getEntries() {
        return entries;
    }

    private static final a_2<SelectionType> entries = b_2.a(values());
}
