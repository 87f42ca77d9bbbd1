package app.appointment;

import qw.a_2;
import qw.b_2;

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

    public static a_2<VideoAccessMethod> getEntries() {
        return entries;
    }

    /**
     * Built once from values() when the enum class initialises; getEntries returns this same
     * object every call.
     */
    private static final a_2<VideoAccessMethod> entries = b_2.a(values());
}
