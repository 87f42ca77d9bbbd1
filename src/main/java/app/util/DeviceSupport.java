package app.util;

import android.content.Context;

/**
 * Whether this device can show the home screen's feature prompt: it needs a context (the fragment
 * is attached) and a device that AndroidUtils supports.
 */
public final class DeviceSupport {

    private DeviceSupport() {
    }

    public static boolean isSupported(Context context) {
        return context != null && AndroidUtils.isSupported();
    }
}
