/*
 * Lists the consultation methods, each paired with a fixed string name that getMethodName returns.
 */
package app.appointment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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

    public static EnumEntries<ConsultationMethod> getEntries() {
        return entries;
    }

    /**
     * Built from values() once the constants exist, so it lists every constant in declaration
     * order.
     */
    private static final EnumEntries<ConsultationMethod> entries = EnumEntriesKt.enumEntries(values());
}
