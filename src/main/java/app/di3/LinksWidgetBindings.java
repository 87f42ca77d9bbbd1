package app.di3;

import com.rennevo.widgets.remoteservice.LatestArticleWidgetRemoteViewService;
import com.rennevo.widgets.widgetprovider.OrderStatusWidget;

import java.util.Map;

import javax.inject.Provider;

import app.api.LatestArticleApi;
import app.di5.LatestArticleWidgetRemoteViewServiceInjector;
import app.di5.OrderStatusWidgetInjector;
import app.home.WidgetOrderMedicationStatusPresenter;
import app.ui.dialog.WidgetBottomSheetFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import feature.latestarticles.LatestArticleWidgetPresenter;

/**
 * Area N (issue 18): the home-screen widgets' injected parts: the order-status widget (N2), the
 * latest-articles list service (N3) and the "add a widget" sheet on home (N6).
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
        injectors.put(WidgetBottomSheetFragment.class, () -> HomeBindings.fragment(LinksWidgetBindings::injectWidgetBottomSheet, graph));
        injectors.put(OrderStatusWidget.class, () -> (OrderStatusWidgetInjector.OrderStatusWidgetInjectorFactory)
                instance -> {
                    Preconditions.checkNotNull(instance);
                    return (OrderStatusWidgetInjector) it -> injectOrderStatusWidget(graph, it);
                });
    }

    /**
     * The order-status widget's presenter: the signed-in use cases and the keystore keys that
     * decrypt the stored session for its background refresh.
     */
    private static void injectOrderStatusWidget(DaggerRenneVoInjector graph, OrderStatusWidget instance) {
        instance.presenter = new WidgetOrderMedicationStatusPresenter(graph.useCasesWrapperProvider.get(),
                graph.keyStoreKeyProvider.get());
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
     * ErrorBottomSheetFragment's @Inject fields (Kotlin lateinit, set directly as Dagger does).
     */
    private static void injectWidgetBottomSheet(DaggerRenneVoInjector graph, WidgetBottomSheetFragment instance) {
        instance.viewModelFactory = graph.viewModelFactoryProvider.get();
        instance.browserUtil = graph.customTabsLauncherProvider.get();
    }
}
