/*
 * Immutable event carrying an activity result code and its Intent data as one value; the Intent is
 * stored as given, null included.
 */
package app.event;

import android.content.Intent;

public final class ActivityResultEvent {
    private final Intent data;
    private final int resultCode;

    public ActivityResultEvent(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public final Intent getData() {
        return this.data;
    }

    public final int getResultCode() {
        return this.resultCode;
    }
}
