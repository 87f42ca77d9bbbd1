/*
 * Sets a DeepLinkingActivity's presenter field to the given MessagePresenter by direct assignment.
 */
package deeplink;

import com.rennevo.deeplink.activity.DeepLinkingActivity;

import app.view.MessagePresenter;

public final class DeepLinkInjector {
    public static void injectPresenter(DeepLinkingActivity deepLinkingActivity, MessagePresenter messagePresenter) {
        deepLinkingActivity.presenter = messagePresenter;
    }
}
