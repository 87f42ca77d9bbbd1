package app.di3;

import com.rennevo.deeplink.activity.DeepLinkingActivity;
import com.rennevo.widgets.widgetprovider.OrderStatusWidget;

import java.util.Map;

import javax.inject.Provider;

import app.di5.DeepLinkingActivityInjector;
import app.di5.OrderStatusWidgetInjector;
import app.home.WidgetOrderMedicationStatusPresenter;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import deeplink.DeepLinkInjector;
import deeplink2.ServiceFactory;

/**
 * The deep-link entry activity and the order-status widget,
 * whose taps open it. What does not reach DeepLinkingActivity (and through it the care and triage
 * screens) is in LinksWidgetBindings, so that it stays bound while those do not compile.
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
        injectors.put(OrderStatusWidget.class, () -> (OrderStatusWidgetInjector.OrderStatusWidgetInjectorFactory)
                instance -> {
                    Preconditions.checkNotNull(instance);
                    return (OrderStatusWidgetInjector) it -> injectOrderStatusWidget(graph, it);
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
     * The order-status widget's presenter: the signed-in use cases and the keystore keys that
     * decrypt the stored session for its background refresh.
     */
    private static void injectOrderStatusWidget(DaggerRenneVoInjector graph, OrderStatusWidget instance) {
        instance.presenter = new WidgetOrderMedicationStatusPresenter(graph.useCasesWrapperProvider.get(),
                graph.keyStoreKeyProvider.get());
    }
}
