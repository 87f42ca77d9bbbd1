/*
 * Sets a DeepLinkErrorActivity's router field to the given ScreenTracker by direct assignment.
 */
package deeplink;

import com.rennevo.deeplink.activity.DeepLinkErrorActivity;

import app.util.ScreenTracker;

public final class DeepLinkErrorInjector {
    public static void injectRouter(DeepLinkErrorActivity deepLinkErrorActivity, ScreenTracker screenTracker) {
        deepLinkErrorActivity.router = screenTracker;
    }
}
