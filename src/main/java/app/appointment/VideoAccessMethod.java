/*
 * Lists the ways a video consultation can be reached, each with a fixed access string that
 * getAccessMethod returns.
 */
package app.appointment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VideoAccessMethod {
    DEFAULT("Default"),
    PATIENT_ACCESS_VIDEO("RenneVoVideo"),
    EXTERNAL_VIDEO("ExternalVideo"),
    DEFAULT_PHONE_NUMBER("DefaultPhoneNumber");

    private final String accessMethod;

    public final String getAccessMethod() {
        return this.accessMethod;
    }

    VideoAccessMethod( String accessMethod ) {
        this.accessMethod = accessMethod;
    }

    public static EnumEntries<VideoAccessMethod> getEntries() {
        return entries;
    }

    /**
     * Built from values() after the four constants exist, so it keeps their declaration order.
     */
    private static final EnumEntries<VideoAccessMethod> entries = EnumEntriesKt.enumEntries(values());
}
