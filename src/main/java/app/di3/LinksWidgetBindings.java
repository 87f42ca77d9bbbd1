package app.di3;

import com.rennevo.pushnotification.PushNotificationReceiver;
import com.rennevo.widgets.remoteservice.LatestArticleWidgetRemoteViewService;

import java.util.Map;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.api.LatestArticleApi;
import app.di5.LatestArticleWidgetRemoteViewServiceInjector;
import app.di5.PushNotificationReceiverInjector;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import feature.latestarticles.LatestArticleWidgetPresenter;

/**
 * The latest-articles list service and the push-open receiver, which
 * reach no screen. The order-status widget is in LinksBindings with the deep-link activity its
 * taps open; the "add a widget" sheet on home in HomeScreensBindings.
 */
final class LinksWidgetBindings implements AreaBindings {

    @Override
    public void bindInjectors(DaggerRenneVoInjector graph,
                              Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        injectors.put(LatestArticleWidgetRemoteViewService.class, () -> (LatestArticleWidgetRemoteViewServiceInjector.LatestArticleWidgetRemoteViewServiceInjectorFactory)
                instance -> {
                    Preconditions.checkNotNull(instance);
                    return (LatestArticleWidgetRemoteViewServiceInjector) it -> injectLatestArticleService(graph, it);
                });
        injectors.put(PushNotificationReceiver.class, () -> (PushNotificationReceiverInjector.PushNotificationReceiverInjectorFactory)
                instance -> {
                    Preconditions.checkNotNull(instance);
                    return (PushNotificationReceiverInjector) it -> injectPushNotificationReceiver(graph, it);
                });
    }

    /**
     * The widget's presenter loads global settings, then the public latest-articles list (the
     * plain client: no sign-in on the home screen).
     */
    private static void injectLatestArticleService(DaggerRenneVoInjector graph, LatestArticleWidgetRemoteViewService instance) {
        instance.presenter = new LatestArticleWidgetPresenter(graph.authorizationRepoWrapperProvider.get(),
                graph.retrofitProvider.get().create(LatestArticleApi.class),
                graph.userSessionApiServiceProvider.get(), graph.authorizationApiServiceProvider.get(),
                graph.cacheManagerProvider.get());
    }

    /**
     * The receiver's tracker decrypts the cached IAM guid with the key store key.
     */
    private static void injectPushNotificationReceiver(DaggerRenneVoInjector graph, PushNotificationReceiver instance) {
        instance.presenter = new AnalyticsTracker(graph.userSessionApiServiceProvider.get(),
                graph.keyStoreKeyProvider.get(), graph.cacheManagerProvider.get());
    }
}
