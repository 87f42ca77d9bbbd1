/*
 * Registers, in the maps the caller passes, how each remaining home-area activity and fragment is
 * filled from the shared DaggerRenneVoInjector graph, and how CardStatusViewModel is built.
 * bindInjectors keys each screen class to a Provider whose get() builds a new
 * AndroidInjector.Factory. create() rejects a null screen and returns an injector that fills the
 * instance later passed to inject(). Activities use the factory interfaces from app.di5, and
 * fragments go through HomeBindings.fragment with one of the private inject methods below. The
 * graph's providers are read only when an injector or view-model provider runs, not when the maps
 * are filled.
 */
package app.di3;

import androidx.lifecycle.ViewModel;

import com.rennevo.base.PracticeMessageActivity;
import com.rennevo.base.WebViewActivity;
import com.rennevo.base.WebViewActivityInjector;
import com.rennevo.deeplink.activity.DeepLinkErrorActivity;
import com.rennevo.nhs.activity.NhsPromptActivity;
import com.rennevo.notification.activity.NotificationsActivity;

import java.util.Map;

import javax.inject.Provider;

import app.card.status.CardStatusViewModel;
import app.di5.DeepLinkErrorActivityInjector;
import app.di5.NhsPromptActivityInjector;
import app.di5.NotificationsActivityInjector;
import app.di5.PracticeMessageActivityInjector;
import app.di5.WebViewActivityInjector.WebViewActivityInjectorFactory;
import app.ixvovel.PatientHeaderPresenter;
import app.notifications.NotificationsFragment;
import app.notifications.NotificationsFragmentInjector;
import app.screens.UserStatusFragment;
import app.screens.UserStatusFragmentInjector;
import app.telrorex.TelroRexPresenter;
import app.ui.dialog.NotificationDialogFragment;
import app.ui.dialog.WidgetBottomSheetFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import injection.NhsGpLinkFragment;
import moreui.MoreFeatureOptionsFragment;
import moreui.MoreFragmentInjector;
import tl.NotificationsPresenter;

/**
 * The rest of the home area: the More menu, the notifications screen, the practice welcome
 * message, the web-view fallback, the NHS-login "link your GP" overlay, the deep-link error page,
 * the proxy-mode banner that every session screen adds, the notification-permission sheet and the
 * "add a widget" sheet.
 * The home shell and dashboard are in HomeBindings.
 */
final class HomeScreensBindings implements AreaBindings {

    @Override
    public void bindInjectors(DaggerRenneVoInjector graph,
                              Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        // The three session activities share one body. The factory checks the screen passed to
        // create(), and the injector it returns calls BaseInjections.injectSessionActivity on the
        // instance handed to inject(), which is the object that actually gets filled.
        injectors.put(NotificationsActivity.class, () -> (NotificationsActivityInjector.NotificationsActivityInjectorFactory)
                instance -> {
                    Preconditions.checkNotNull(instance);
                    return (NotificationsActivityInjector) it -> BaseInjections.injectSessionActivity(graph, it);
                });
        injectors.put(PracticeMessageActivity.class, () -> (PracticeMessageActivityInjector.PracticeMessageActivityInjectorFactory)
                instance -> {
                    Preconditions.checkNotNull(instance);
                    return (PracticeMessageActivityInjector) it -> BaseInjections.injectSessionActivity(graph, it);
                });
        injectors.put(NhsPromptActivity.class, () -> (NhsPromptActivityInjector.NhsPromptActivityInjectorFactory)
                instance -> {
                    Preconditions.checkNotNull(instance);
                    return (NhsPromptActivityInjector) it -> BaseInjections.injectSessionActivity(graph, it);
                });
        // The web view needs a step beyond its toolbar base, so its injector calls
        // injectWebViewActivity instead of a BaseInjections method directly.
        injectors.put(WebViewActivity.class, () -> (WebViewActivityInjectorFactory)
                instance -> {
                    Preconditions.checkNotNull(instance);
                    // The injector type is written in full because the simple name
                    // WebViewActivityInjector is taken by the com.rennevo.base import, whose
                    // setIdleTimer the inject method uses.
                    return (app.di5.WebViewActivityInjector) it -> injectWebViewActivity(graph, it);
                });
        injectors.put(DeepLinkErrorActivity.class, () -> (DeepLinkErrorActivityInjector.DeepLinkErrorActivityInjectorFactory)
                instance -> {
                    Preconditions.checkNotNull(instance);
                    return (DeepLinkErrorActivityInjector) it -> injectDeepLinkErrorActivity(graph, it);
                });
        // Fragments need no factory type of their own. Each method reference has the (graph,
        // instance) shape of HomeBindings.FragmentMembers, and every Provider.get() wraps it in a
        // new factory.
        injectors.put(MoreFeatureOptionsFragment.class, () -> HomeBindings.fragment(HomeScreensBindings::injectMoreFeatureOptions, graph));
        injectors.put(UserStatusFragment.class, () -> HomeBindings.fragment(HomeScreensBindings::injectUserStatus, graph));
        injectors.put(NhsGpLinkFragment.class, () -> HomeBindings.fragment(HomeScreensBindings::injectNhsGpLink, graph));
        injectors.put(NotificationDialogFragment.class, () -> HomeBindings.fragment(HomeScreensBindings::injectNotificationDialog, graph));
        injectors.put(NotificationsFragment.class, () -> HomeBindings.fragment(HomeScreensBindings::injectNotifications, graph));
        injectors.put(WidgetBottomSheetFragment.class, () -> HomeBindings.fragment(HomeScreensBindings::injectWidgetBottomSheet, graph));
    }

    @Override
    public void bindViewModels(DaggerRenneVoInjector graph,
                               Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        // Each get() builds a new CardStatusViewModel, reading the authorization API, session API
        // and cache manager from the graph at that moment.
        viewModels.put(CardStatusViewModel.class, () -> new CardStatusViewModel(
                graph.authorizationApiServiceProvider.get(), graph.userSessionApiServiceProvider.get(),
                graph.cacheManagerProvider.get()));
    }

    private static void injectWebViewActivity(DaggerRenneVoInjector graph, WebViewActivity instance) {
        // Toolbar base fields are set first, then the idle timer is set from the settings store.
        BaseInjections.injectToolbarActivity(graph, instance);
        WebViewActivityInjector.setIdleTimer(instance, graph.settingsStoreProvider.get());
    }

    private static void injectDeepLinkErrorActivity(DaggerRenneVoInjector graph, DeepLinkErrorActivity instance) {
        // Unlike the session activities, the error page gets only the base activity fields plus
        // its router, which is the graph's screen tracker.
        BaseInjections.injectBaseActivity(graph, instance);
        instance.router = graph.screenTrackerProvider.get();
    }

    /**
     * The More menu's presenter lists the patient's features (ServiceModule.provideTelroRexStore).
     */
    private static void injectMoreFeatureOptions(DaggerRenneVoInjector graph, MoreFeatureOptionsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        MoreFragmentInjector.injectRouter(instance, graph.settingsStoreProvider.get());
        // A new TelroRexPresenter is built for each fragment instance, so two More fragments never
        // share one, while the router and navigator come straight from the graph's settings store
        // and screen tracker.
        MoreFragmentInjector.injectPresenter(instance, new TelroRexPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        MoreFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    /**
     * The proxy banner's presenter reads whom the user acts for
     * (ServiceModule.providePatientHeaderAccess).
     */
    private static void injectUserStatus(DaggerRenneVoInjector graph, UserStatusFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The presenter, built from the session API and cache manager, is handed over through
        // setY, and no navigator or event bus is set.
        UserStatusFragmentInjector.setY(instance, new PatientHeaderPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    /**
     * The alerts list: NotificationsPresenter over NotificationsUseCase.
     */
    private static void injectNotifications(DaggerRenneVoInjector graph, NotificationsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // Like the other presenters in this class, a new one is built per injection, and the
        // screen tracker is injected after it.
        NotificationsFragmentInjector.injectPresenter(instance, new NotificationsPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        NotificationsFragmentInjector.injectTracker(instance, graph.screenTrackerProvider.get());
    }

    private static void injectNhsGpLink(DaggerRenneVoInjector graph, NhsGpLinkFragment instance) {
        // The GP-link overlay takes nothing from the graph beyond the base screen fields.
        BaseInjections.injectBaseScreenFragment(graph, instance);
    }

    /**
     * ErrorBottomSheetFragment's @Inject fields (Kotlin lateinit, set directly as Dagger does).
     */
    private static void injectNotificationDialog(DaggerRenneVoInjector graph, NotificationDialogFragment instance) {
        // Neither sheet calls injectBaseScreenFragment; only these two fields are assigned,
        // directly on the instance.
        instance.viewModelFactory = graph.viewModelFactoryProvider.get();
        instance.browserUtil = graph.customTabsLauncherProvider.get();
    }

    /**
     * The home's "add a widget" sheet: ErrorBottomSheetFragment's @Inject fields (Kotlin
     * lateinit, set directly as Dagger does).
     */
    private static void injectWidgetBottomSheet(DaggerRenneVoInjector graph, WidgetBottomSheetFragment instance) {
        // These are the same two fields from the same graph providers as the notification dialog.
        instance.viewModelFactory = graph.viewModelFactoryProvider.get();
        instance.browserUtil = graph.customTabsLauncherProvider.get();
    }
}
