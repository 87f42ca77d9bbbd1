package app.di3;

import com.rennevo.deeplink.activity.DeepLinkingActivity;
import com.rennevo.pushnotification.PushNotificationReceiver;

import java.util.Map;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.di5.DeepLinkingActivityInjector;
import app.di5.PushNotificationReceiverInjector;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import deeplink.DeepLinkInjector;
import deeplink2.ServiceFactory;

/**
 * Area N/O (issue 18): the deep-link entry activity (job O4/O5) and the push-open receiver (O2).
 * The home-screen widgets are in LinksWidgetBindings, so that a widget that does not compile
 * leaves these two bound.
 */
final class LinksBindings implements AreaBindings {

    @Override
    public void bindInjectors(DaggerRenneVoInjector graph,
                              Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        injectors.put(DeepLinkingActivity.class, () -> (DeepLinkingActivityInjector.DeepLinkingActivityInjectorFactory)
                instance -> {
                    Preconditions.checkNotNull(instance);
                    return (DeepLinkingActivityInjector) it -> injectDeepLinkingActivity(graph, it);
                });
        injectors.put(PushNotificationReceiver.class, () -> (PushNotificationReceiverInjector.PushNotificationReceiverInjectorFactory)
                instance -> {
                    Preconditions.checkNotNull(instance);
                    return (PushNotificationReceiverInjector) it -> injectPushNotificationReceiver(graph, it);
                });
    }

    /**
     * A new DeepLinkingPresenter per activity (ServiceFactory): authorization and session
     * services, the cache and the key store that decrypts the saved sign-in.
     */
    private static void injectDeepLinkingActivity(DaggerRenneVoInjector graph, DeepLinkingActivity instance) {
        DeepLinkInjector.injectPresenter(instance, ServiceFactory.newInstance(
                graph.authorizationApiServiceProvider.get(), graph.userSessionApiServiceProvider.get(),
                graph.cacheManagerProvider.get(), graph.keyStoreKeyProvider.get()));
    }

    /**
     * The receiver's tracker decrypts the cached IAM guid with the key store key.
     */
    private static void injectPushNotificationReceiver(DaggerRenneVoInjector graph, PushNotificationReceiver instance) {
        instance.presenter = new AnalyticsTracker(graph.userSessionApiServiceProvider.get(),
                graph.keyStoreKeyProvider.get(), graph.cacheManagerProvider.get());
    }
}
