/*
 * Keeps one timestamp per listener instance, so views that must be debounced separately each need
 * their own listener. Subclasses supply the action in onSingleClick.
 */
package app.ui3;

import android.view.View;

import java.util.concurrent.TimeUnit;

// Ignores clicks that follow the previous click within one second.
public abstract class DebouncedClickListener implements View.OnClickListener {

    private static final long DEBOUNCE_INTERVAL_MS = TimeUnit.SECONDS.toMillis(1);
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        final long now = System.currentTimeMillis();
        final long delta = now - lastClickTime;
        // lastClickTime starts at 0, so the first click always passes. A gap of exactly 1000 ms is
        // still ignored, because the test is strictly greater.
        if (lastClickTime <= 0 || delta > DEBOUNCE_INTERVAL_MS) {
            onSingleClick(v);
        }
        // Ignored clicks also move the timestamp. Clicks at 0, 500 and 1200 ms therefore fire only
        // the first, since 1200 is just 700 ms after 500.
        lastClickTime = now;
    }

    public abstract void onSingleClick(View v);
}
