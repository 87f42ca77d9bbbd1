/*
 * Immutable event carrying one int request code set at construction.
 */
package app.event;

public final class RequestCodeEvent {
    private final int code;

    public RequestCodeEvent(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
