/*
 * Registers injector factories for the start-up, authorization, SSO sign-in and initialization
 * activities, InitFragment and the client-settings retry fragment. Four activities and
 * InitFragment each have a small factory class that holds the graph and returns a method-reference
 * injector. The retry fragment goes through AreaBindings.screen. Field values are fetched from the
 * graph's providers each time an injector runs, and presenters are built new at that point.
 */
package app.di3;

import com.rennevo.authorization.AuthorizationActivity;
import com.rennevo.authorization.AuthorizationActivityInjector;
import com.rennevo.authorization.SSOLoginActivity;
import com.rennevo.initialization.InitializationActivity;
import com.rennevo.initialization.InitializationActivityInjector;
import com.rennevo.startup.StartupActivity;
import com.rennevo.startup.StartupFieldSetter;

import java.util.Map;

import javax.inject.Provider;

import app.authorization.impl.AuthorizationModelImpl;
import app.di5.SSOLoginActivityInjector;
import app.di5.SSOLoginActivityInjector.SSOLoginActivityInjectorFactory;
import app.di5.StartupActivityInjector;
import app.di5.StartupActivityInjector.StartupActivityInjectorFactory;
import app.fragments.ClientSettingsFragmentBinder;
import app.fragments.ClientSettingsRetryFragment;
import app.patient.list.StartupPresenter_Factory;
import app.signout.SsoLoginPresenter;
import app.ui2.DialogInjector;
import app.ui2.InitFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Start-up and sign-in: StartupActivity, AuthorizationActivity, SSOLoginActivity,
 * InitializationActivity and its InitFragment.
 */
final class StartupBindings implements AreaBindings {

    @Override
    public void bindInjectors(DaggerRenneVoInjector graph,
                              Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        // Each Provider call creates a new factory object. InitFragment's factory implements the
        // plain AndroidInjector.Factory, not an area-specific interface.
        injectors.put(StartupActivity.class, () -> new StartupActivityInjectorFactoryImpl(graph));
        injectors.put(AuthorizationActivity.class, () -> new AuthorizationActivityInjectorFactoryImpl(graph));
        injectors.put(SSOLoginActivity.class, () -> new SSOLoginActivityInjectorFactoryImpl(graph));
        injectors.put(InitializationActivity.class, () -> new InitializationActivityInjectorFactoryImpl(graph));
        injectors.put(InitFragment.class, () -> new InitFragmentInjectorFactory(graph));
        injectors.put(ClientSettingsRetryFragment.class, () -> AreaBindings.screen(StartupBindings::injectClientSettingsRetryFragment, graph));
    }

    private static void injectClientSettingsRetryFragment(DaggerRenneVoInjector graph, ClientSettingsRetryFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // A new AuthorizationModelImpl is built per injection from the authorization API service
        // and the cache manager, and the settings-store slot receives the screen tracker.
        ClientSettingsFragmentBinder.setPresenter(instance, new AuthorizationModelImpl(
                graph.authorizationApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        ClientSettingsFragmentBinder.setSettingsStore(instance, graph.screenTrackerProvider.get());
    }

    private static final class StartupActivityInjectorFactoryImpl implements StartupActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        StartupActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public StartupActivityInjector create(StartupActivity arg0) {
            Preconditions.checkNotNull(arg0);
            // The injector is a method reference bound to this factory, so it reads the graph held
            // here. arg0 is only null-checked.
            return this::injectStartupActivity;
        }

        private void injectStartupActivity(StartupActivity instance) {
            StartupFieldSetter.setSecurityHelper(instance, graph.customTabsLauncherProvider.get());
            // The activity receives the graph's own androidInjector(), and no BaseInjections call
            // is made for it.
            StartupFieldSetter.setInjector(instance, graph.androidInjector());
            StartupFieldSetter.setAppPreferences(instance, graph.settingsStoreProvider.get());
            // StartupPresenter_Factory.newInstance builds the presenter directly, so every
            // injection gets a new one.
            StartupFieldSetter.setStartupPresenter(instance, StartupPresenter_Factory.newInstance(
                    graph.useCasesWrapperProvider.get(),
                    graph.authorizationRepoWrapperProvider.get(),
                    graph.keyStoreKeyProvider.get()));
            StartupFieldSetter.setSessionManager(instance, graph.rxBusProvider.get());
        }
    }

    private static final class AuthorizationActivityInjectorFactoryImpl implements app.di5.AuthorizationActivityInjector.AuthorizationActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        AuthorizationActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public app.di5.AuthorizationActivityInjector create(AuthorizationActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectAuthorizationActivity;
        }

        private void injectAuthorizationActivity(AuthorizationActivity instance) {
            // This activity uses the base-activity injection, not the session or toolbar variant.
            // The idle-timer slot receives the settings store and the event-bus slot the rx bus.
            BaseInjections.injectBaseActivity(graph, instance);
            AuthorizationActivityInjector.setIdleTimer(instance, graph.settingsStoreProvider.get());
            AuthorizationActivityInjector.setEventBus(instance, graph.rxBusProvider.get());
        }
    }

    private static final class SSOLoginActivityInjectorFactoryImpl implements SSOLoginActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        SSOLoginActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public SSOLoginActivityInjector create(SSOLoginActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectSSOLoginActivity;
        }

        private void injectSSOLoginActivity(SSOLoginActivity instance) {
            // The presenter comes from the package-visible ssoLoginPresenter helper, so other
            // classes in this package can build it the same way.
            instance.presenter = ssoLoginPresenter(graph);
            instance.browserUtil = graph.customTabsLauncherProvider.get();
            instance.navigator = graph.screenTrackerProvider.get();
        }
    }

    /**
     * The sign-in chooser's presenter reads the stored first name and sign-in options from the
     * cache of the session dependencies.
     */
    static SsoLoginPresenter ssoLoginPresenter(DaggerRenneVoInjector graph) {
        // A new presenter is returned on every call, with only the use-cases wrapper as input.
        return new SsoLoginPresenter(graph.useCasesWrapperProvider.get());
    }

    private static final class InitializationActivityInjectorFactoryImpl implements app.di5.InitializationActivityInjector.InitializationActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        InitializationActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public app.di5.InitializationActivityInjector create(InitializationActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectInitializationActivity;
        }

        private void injectInitializationActivity(InitializationActivity instance) {
            // Toolbar-activity base fields come first. The navigator slot then receives the rx
            // bus.
            BaseInjections.injectToolbarActivity(graph, instance);
            InitializationActivityInjector.setNavigator(instance, graph.rxBusProvider.get());
        }
    }

    /**
     * Because InitFragment has no area-specific factory interface, this implements Dagger's
     * generic factory.
     */
    private static final class InitFragmentInjectorFactory implements AndroidInjector.Factory<InitFragment> {
        private final DaggerRenneVoInjector graph;

        InitFragmentInjectorFactory(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public AndroidInjector<InitFragment> create(InitFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectInitFragment;
        }

        private void injectInitFragment(InitFragment instance) {
            // Base screen fields are set first, then the router, which receives the screen tracker
            // through DialogInjector.
            BaseInjections.injectBaseScreenFragment(graph, instance);
            DialogInjector.injectRouter(instance, graph.screenTrackerProvider.get());
        }
    }
}
