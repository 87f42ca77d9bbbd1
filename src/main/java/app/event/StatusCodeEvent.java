/*
 * Immutable event carrying one int status code set at construction.
 */
package app.event;

public final class StatusCodeEvent {
    private final int code;

    public StatusCodeEvent(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
