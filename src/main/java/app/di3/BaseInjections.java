/*
 * Fills the inherited fields of the screens' base classes as a chain. A session activity first
 * receives everything a toolbar activity receives, and a toolbar activity first receives
 * everything a base activity receives. Fragments have their own shorter set. Each setter takes a
 * fresh get() from its provider. Single-instance providers therefore hand every screen the same
 * object, while the plain providers build a new one for each screen.
 */
package app.di3;

import com.rennevo.base.BaseActivity;
import com.rennevo.base.BaseActivityInjector;
import com.rennevo.base.SessionActivity;
import com.rennevo.base.SessionActivityInjector;

import app.payment.BaseScreenFragment;
import app.payment.BaseScreenFragmentInjector;
import app.presenter2.PresenterFactory;
import app.ui.ToolbarActivity;
import app.ui.ToolbarActivityInjector;

/**
 * The members that the screens' base classes take, set the way Dagger's MembersInjector of each
 * base class does. A screen's injector calls the one for its nearest base first, then sets its own
 * fields.
 */
public final class BaseInjections {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private BaseInjections() {
    }

    public static void injectBaseActivity(DaggerRenneVoInjector graph, BaseActivity instance) {
        BaseActivityInjector.setAndroidInjector(instance, graph.androidInjector());
        BaseActivityInjector.setScreenLifecycle(instance, graph.navigatorHolderProvider.get());
        BaseActivityInjector.setScreenNavigator(instance, graph.screenTrackerProvider.get());
        BaseActivityInjector.setViewModelFactory(instance, graph.viewModelFactoryProvider.get());
        BaseActivityInjector.setBusRegistrar(instance, graph.customTabsLauncherProvider.get());
    }

    public static void injectToolbarActivity(DaggerRenneVoInjector graph, ToolbarActivity instance) {
        // The base members are set before the toolbar's own, so setters always run from base class
        // to subclass.
        injectBaseActivity(graph, instance);
        ToolbarActivityInjector.setEventBus(instance, graph.rxBusProvider.get());
    }

    public static void injectSessionActivity(DaggerRenneVoInjector graph, SessionActivity instance) {
        injectToolbarActivity(graph, instance);
        SessionActivityInjector.setIdleTimer(instance, graph.settingsStoreProvider.get());
        // Each injection builds a new session manager. It gets a new use-case wrapper and a new
        // user-status wrapper, but shares the single key store key provider.
        SessionActivityInjector.setSessionManager(instance, PresenterFactory.newInstance(
                graph.useCasesWrapperProvider.get(),
                graph.keyStoreKeyProvider.get(),
                graph.userStatusRepoWrapperProvider.get()));
    }

    /**
     * Fragments receive only the router and the view model factory. The activity chain above does
     * not apply to them.
     */
    public static void injectBaseScreenFragment(DaggerRenneVoInjector graph, BaseScreenFragment instance) {
        BaseScreenFragmentInjector.injectRouter(instance, graph.customTabsLauncherProvider.get());
        BaseScreenFragmentInjector.injectViewModelFactory(instance, graph.viewModelFactoryProvider.get());
    }
}
