/*
 * Names the service kinds an Appointment records, including UNDEFINED.
 */
package account.linkage;

public enum ServiceType {
    OSU,
    ROSU,
    UNDEFINED
}
