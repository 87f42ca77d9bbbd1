/*
 * Ties each selection kind to an Android string resource ID, which getStringResourceId returns.
 */
package app.appointment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import uk.co.patient.rennevo.R;

public enum SelectionType {
    /**
     * The IDs come from the generated R class, so the matching string resources must be declared
     * in the app or this will not compile.
     */
    Appointment(R.string.select_an_appointment),
    Provider(R.string.select_a_provider);

    private final int stringResourceId;

    public final int getStringResourceId() {
        return this.stringResourceId;
    }

    SelectionType( int stringResourceId ) {
        this.stringResourceId = stringResourceId;
    }

    public static EnumEntries<SelectionType> getEntries() {
        return entries;
    }

    private static final EnumEntries<SelectionType> entries = EnumEntriesKt.enumEntries(values());
}
