// Stand-in for Play Core's ReviewManagerFactory (com.google.android.play:core): the Play Store's in-app review service can't run here.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Hands out one review manager per application, so the app's calls and a test's calls reach the
 * same manager (as AppUpdateManagerFactory's stand-in does).
 */
public class ReviewManagerFactory {

    private static final Map<Context, Manager> MANAGERS = new WeakHashMap<>();

    private ReviewManagerFactory() {
    }

    public static synchronized ReviewManager create(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Manager manager = MANAGERS.get(app);
        if (manager == null) {
            manager = new Manager(app);
            MANAGERS.put(app, manager);
        }
        return manager;
    }

    /**
     * The library's FakeReviewManager, counting the review flows asked for and launched. It gives no
     * review flow (as when the Play Store declines) until a test's own call of setReviewAvailable(true);
     * then launching completes without showing anything, as the fake does.
     */
    public static class Manager extends FakeReviewManager {
        private boolean available;
        private int requested;
        private int launched;

        Manager(Context context) {
            super(context);
        }

        public synchronized void setReviewAvailable(boolean available) {
            this.available = available;
        }

        public synchronized int getRequested() {
            return requested;
        }

        public synchronized int getLaunched() {
            return launched;
        }

        @Override
        public synchronized Task<ReviewInfo> requestReviewFlow() {
            requested++;
            return available ? super.requestReviewFlow() : Tasks.b(new IllegalStateException("No review flow offered."));
        }

        @Override
        public synchronized Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
            launched++;
            return super.launchReviewFlow(activity, reviewInfo);
        }
    }
}
