// Stand-in for Play Core's ReviewManagerFactory (com.google.android.play:core): the Play Store's in-app review service can't run here.
package com.google.android.play.core.review;

import android.content.Context;

import com.google.android.play.core.review.testing.FakeReviewManager;

/**
 * Hands out the library's own FakeReviewManager: requestReviewFlow gives a ReviewInfo and
 * launchReviewFlow completes without showing anything, as the real flow does when the Play Store
 * decides not to show the card. (The real manager binds to the Play Store and never answers here.)
 */
public class ReviewManagerFactory {

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new FakeReviewManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
