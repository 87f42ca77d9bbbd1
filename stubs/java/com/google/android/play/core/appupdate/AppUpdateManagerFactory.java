// Stand-in for Play Core's AppUpdateManagerFactory (com.google.android.play:core): the Play Store's in-app update service can't run here.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Hands out the library's own FakeAppUpdateManager, one per application, so the app's calls and a
 * test's calls reach the same manager. It answers that no update is available until a test sets one
 * (for example {@code ((FakeAppUpdateManager) AppUpdateManagerFactory.create(ctx)).setUpdateAvailable(2)})
 * and then drives the user's and the download's steps through the fake's own methods.
 */
public class AppUpdateManagerFactory {

    private static final Map<Context, FakeAppUpdateManager> MANAGERS = new WeakHashMap<>();

    public AppUpdateManagerFactory() {
    }

    public static synchronized AppUpdateManager create(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        FakeAppUpdateManager manager = MANAGERS.get(app);
        if (manager == null) {
            manager = new FakeAppUpdateManager(app);
            MANAGERS.put(app, manager);
        }
        return manager;
    }
}
