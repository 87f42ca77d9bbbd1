// Stand-in for Google Play Instant's InstantApps (com.google.android.instantapps:instantapps), which the Stripe SDK calls and no reachable registry serves here.
package com.google.android.instantapps;

import android.content.Context;

/** The app always runs installed, never as an instant app. */
public final class InstantApps {

    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        return false;
    }
}
