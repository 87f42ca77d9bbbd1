package app.appointment;

import qw.a_2;
import qw.b_2;

/**
 * Each constant maps to a fixed lower camel case name returned by getMethodName; entries is built
 * once.
 */
public enum ConsultationMethod {
    ONLINE("online"),
    TELEPHONE("telephone"),
    EXTERNAL_URI("externalUri");

    private final String methodName;

    public final String getMethodName() {
        return this.methodName;
    }

    ConsultationMethod( String methodName ) {
        this.methodName = methodName;
    }

    public static a_2<ConsultationMethod> getEntries() {
        return entries;
    }

    private static final a_2<ConsultationMethod> entries = b_2.a(values());
}
