/*
 * Builds the application's object graph by hand. The constructor wires each provider in dependency
 * order, and it wraps shared objects in DoubleCheck so that their first get() builds them and
 * later calls return the same object. Screen, view model and worker bindings come from the area
 * classes named in AREA_CLASSES. loadAreas instantiates them when this class is initialised, and
 * each collect method walks AREAS in order into a LinkedHashMap before freezing it. The
 * application receives the dispatching injector and worker factory through inject, while screens
 * reach the same injector map through androidInjector(). Instances come only from builder(), which
 * requires a non-null Application.
 */
package app.di3;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.ListenableWorker;

import com.google.gson.Gson;
import com.rennevo.RenneVo;
import com.rennevo.RenneVoFieldSetter;
import com.rennevo.data_source.DatabaseModule;
import com.rennevo.data_source.RenneVoDatabase;
import com.rennevo.network.AuthorizationApiService;
import com.rennevo.network.BearerTokenInterceptor;
import com.rennevo.network.GeneralApiService;
import com.rennevo.network.NetworkModule;
import com.rennevo.network.UserSessionApiService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import app.articles.RxBus;
import app.articles.UseCasesWrapper;
import app.authorization.AuthorizationRepoWrapper;
import app.authorization.UserStatusRepoWrapper;
import app.di4.ViewModelFactory;
import app.di5.BusProviderFactory;
import app.di5.ConsentDaoProviderFactory;
import app.di5.DatabaseDaoModule;
import app.di5.OperationsProviderFactory;
import app.di5.PharmacyProviderFactory;
import app.di5.PharmacyServicesProviderFactory;
import app.di5.RecordStoreProviderFactory;
import app.di5.RepositoryModule;
import app.di5.RepositoryProviderFactory;
import app.di5.ServiceProviderFactory;
import app.di5.SessionHolder;
import app.di5.SessionProviderFactory;
import app.di5.SubjectBusModule;
import app.reminder.data.ConsentDao;
import app.reminder.data.ConsentRepository;
import app.reminder.data.RecordStore;
import app.repo.CacheManager;
import app.security.KeyStoreKeyProvider;
import app.usecase2.HomeRepoWrapper;
import app.util.ScreenTracker;
import app.util.SettingsStore;
import app.work.ChildWorkerFactory;
import app.work.ChildWorkerFactory_Factory;
import app.work.MapWorkerFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import data.store.CatalogRepository;
import data.store.PatientDataStore;
import data.store.ReminderStore;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.terrakok.cicerone.NavigatorHolder;

/**
 * The application graph of RenneVoInjector, laid out the way Dagger generates it. Application-wide
 * objects (HTTP clients, API services, database and DAOs, caches, event bus, navigation) are single
 * instances (DoubleCheck); presenters and view models are built anew on each request.
 *
 * Screens are joined by area: each {@link AreaBindings} in {@link #AREAS} puts the injector
 * factories of its activities, fragments, receivers and services into the map that
 * AndroidInjection dispatches on, and may add view models (ViewModelFactory) and workers
 * (MapWorkerFactory). An area adds a screen in its own AreaBindings class; a new area adds one line
 * to AREA_CLASSES.
 */
public final class DaggerRenneVoInjector implements RenneVoInjector {

    /**
     * The areas whose screens this graph injects, by class name, one entry per area. They are loaded
     * by name so that an area whose screens don't compile yet leaves only its own screens without
     * injectors (AndroidInjection then reports "No injector factory bound" for them), rather than
     * keeping the application and every other area out of the build.
     */
    private static final String[] AREA_CLASSES = {
            "app.di3.StartupBindings",
            "app.di3.HomeBindings",
            "app.di3.HomeShellBindings",
            "app.di3.BackgroundBindings",
            "app.di3.RecordsBindings",
            "app.di3.SignInBindings",
            "app.di3.MessagesBindings",
            "app.di3.PrescriptionBindings",
            "app.di3.CareBindings",
            "app.di3.AppointmentBindings",
            "app.di3.HomeScreensBindings",
            "app.di3.ReadBindings",
            "app.di3.AccountBindings",
            "app.di3.RemindersBindings",
            "app.di3.RegistrationBindings",
            "app.di3.AppointmentStepBindings",
            "app.di3.TriageBindings",
            "app.di3.LinksBindings",
            "app.di3.LinksWidgetBindings",
    };

    /**
     * Static, so the areas are loaded once per class initialisation and before any graph exists.
     * They are shared by every graph built afterwards. An IllegalStateException thrown from
     * loadAreas here surfaces as an ExceptionInInitializerError.
     */
    private static final AreaBindings[] AREAS = loadAreas();

    // Modules, public so that the areas can build their providers from the *Factory classes.
    public final NetworkModule networkModule = new NetworkModule();
    public final DatabaseModule databaseModule = new DatabaseModule();
    public final DatabaseDaoModule databaseDaoModule = new DatabaseDaoModule();
    public final RepositoryModule repositoryModule = new RepositoryModule();
    public final SubjectBusModule subjectBusModule = new SubjectBusModule();
    public final SessionHolder sessionHolder = new SessionHolder();

    /**
     * InstanceFactory hands back the given Application on every get().
     */
    public final Provider<Application> applicationProvider;
    public final Provider<Context> contextProvider;
    public final Provider<SettingsStore> settingsStoreProvider;
    public final Provider<RxBus> rxBusProvider;
    public final Provider<CacheManager> cacheManagerProvider;
    public final Provider<KeyStoreKeyProvider> keyStoreKeyProvider;

    public final Provider<Gson> gsonProvider;
    public final Provider<String> apiEndpointProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<BearerTokenInterceptor> bearerTokenInterceptorProvider;
    public final Provider<OkHttpClient> authorizedOkHttpClientProvider;
    public final Provider<Retrofit> retrofitProvider;
    public final Provider<Retrofit> authorizedRetrofitProvider;
    public final Provider<AuthorizationApiService> authorizationApiServiceProvider;
    public final Provider<UserSessionApiService> userSessionApiServiceProvider;
    public final Provider<GeneralApiService> generalApiServiceProvider;

    public final Provider<RenneVoDatabase> databaseProvider;
    public final Provider<RecordStore> recordStoreProvider;
    public final Provider<ConsentDao> consentDaoProvider;
    public final Provider<ConsentRepository> consentRepositoryProvider;
    public final Provider<PatientDataStore> patientDataStoreProvider;
    public final Provider<ReminderStore> reminderStoreProvider;
    public final Provider<CatalogRepository> catalogRepositoryProvider;

    public final Provider<UseCasesWrapper> useCasesWrapperProvider;
    public final Provider<AuthorizationRepoWrapper> authorizationRepoWrapperProvider;
    public final Provider<UserStatusRepoWrapper> userStatusRepoWrapperProvider;
    public final Provider<HomeRepoWrapper> homeRepoWrapperProvider;

    public final Provider<ScreenTracker> screenTrackerProvider;
    public final Provider<NavigatorHolder> navigatorHolderProvider;
    /**
     * The browser launcher (app.util.CustomTabsLauncher, a new one per get() from
     * OperationsDetailsModule). It is named, not typed, here: the launcher opens WebViewActivity and
     * so reaches every screen, and a typed field would keep the application out of the build until
     * all screens compile.
     */
    public final NamedProvider customTabsLauncherProvider;

    public final Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;
    public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workersProvider;
    public final Provider<MapWorkerFactory> workerFactoryProvider;

    private DaggerRenneVoInjector(Application application) {
        this.applicationProvider = InstanceFactory.create(application);
        // The same object as the application, typed as Context for the providers that need one.
        this.contextProvider = InstanceFactory.create((Context) application);
        // Not wrapped in DoubleCheck, so every get() creates a new SettingsStore from the shared
        // context.
        this.settingsStoreProvider = () -> new SettingsStore(contextProvider.get());
        this.rxBusProvider = DoubleCheck.provider(BusProviderFactory.create(subjectBusModule));
        // One cache manager for the whole graph. The bearer-token interceptor and the screens all
        // read this same instance.
        this.cacheManagerProvider = DoubleCheck.provider(
                () -> StorageModule.provideCacheManager(contextProvider.get()));
        this.keyStoreKeyProvider = DoubleCheck.provider(KeyStoreKeyProvider::new);

        this.gsonProvider = DoubleCheck.provider(networkModule::provideGson);
        this.apiEndpointProvider = DoubleCheck.provider(networkModule::provideApiEndpoint);
        this.okHttpClientProvider = DoubleCheck.provider(networkModule::provideOkHttpClient);
        // The interceptor is built once, from the shared cache manager and bus.
        this.bearerTokenInterceptorProvider = DoubleCheck.provider(
                () -> new BearerTokenInterceptor(cacheManagerProvider.get(), rxBusProvider.get()));
        // The authorized client adds the bearer-token interceptor to the plain client.
        this.authorizedOkHttpClientProvider = DoubleCheck.provider(
                () -> networkModule.provideAuthorizedOkHttpClient(okHttpClientProvider.get(),
                        bearerTokenInterceptorProvider.get()));
        // The plain Retrofit and the authorized Retrofit differ only in which client they use.
        // Endpoint and Gson are shared.
        this.retrofitProvider = DoubleCheck.provider(
                () -> networkModule.provideRetrofit(apiEndpointProvider.get(), okHttpClientProvider.get(),
                        gsonProvider.get()));
        this.authorizedRetrofitProvider = DoubleCheck.provider(
                () -> networkModule.provideRetrofit(apiEndpointProvider.get(),
                        authorizedOkHttpClientProvider.get(), gsonProvider.get()));
        // Authorization and general services go through the plain Retrofit, while the user-session
        // service goes through the authorized one. Moving a service between them changes whether
        // its calls pass through the bearer-token interceptor.
        this.authorizationApiServiceProvider = DoubleCheck.provider(
                () -> networkModule.provideAuthorizationApiService(retrofitProvider.get()));
        this.userSessionApiServiceProvider = DoubleCheck.provider(
                () -> networkModule.provideUserSessionApiService(authorizedRetrofitProvider.get()));
        this.generalApiServiceProvider = DoubleCheck.provider(
                () -> networkModule.provideGeneralApiService(retrofitProvider.get()));

        this.databaseProvider = DoubleCheck.provider(
                () -> databaseModule.provideDatabase(contextProvider.get()));
        // These factories receive databaseProvider itself rather than a value, so it must already
        // be assigned. They are not wrapped in DoubleCheck here.
        this.recordStoreProvider = RecordStoreProviderFactory.create(databaseDaoModule, databaseProvider);
        this.consentDaoProvider = ConsentDaoProviderFactory.create(databaseDaoModule, databaseProvider);
        this.consentRepositoryProvider = RepositoryProviderFactory.create(repositoryModule, databaseProvider);
        // Each repository provider is given the provider it depends on, so it must be assigned
        // after that one. For example, patientDataStoreProvider comes after
        // consentRepositoryProvider.
        this.patientDataStoreProvider = PharmacyProviderFactory.create(repositoryModule, consentRepositoryProvider);
        this.reminderStoreProvider = PharmacyServicesProviderFactory.create(repositoryModule, recordStoreProvider);
        this.catalogRepositoryProvider = ServiceProviderFactory.create(repositoryModule, consentDaoProvider);

        // The three wrappers are not DoubleCheck. Each get() builds a new wrapper, although the
        // services and stores inside it may be shared.
        this.useCasesWrapperProvider = () -> new UseCasesWrapper(authorizationApiServiceProvider.get(),
                userSessionApiServiceProvider.get(), cacheManagerProvider.get());
        this.authorizationRepoWrapperProvider = () -> new AuthorizationRepoWrapper(
                patientDataStoreProvider.get(), reminderStoreProvider.get(), catalogRepositoryProvider.get());
        this.userStatusRepoWrapperProvider = () -> new UserStatusRepoWrapper(
                patientDataStoreProvider.get(), reminderStoreProvider.get());
        this.homeRepoWrapperProvider = () -> new HomeRepoWrapper(
                reminderStoreProvider.get(), patientDataStoreProvider.get());

        // Tracker and navigator holder both come from the one SessionHolder and are single
        // instances.
        this.screenTrackerProvider = DoubleCheck.provider(OperationsProviderFactory.create(sessionHolder));
        this.navigatorHolderProvider = DoubleCheck.provider(SessionProviderFactory.create(sessionHolder));
        this.customTabsLauncherProvider = new NamedProvider("app.di5.OperationsDetailsProviderFactory", "provideOperationsDetails",
                "app.di5.OperationsDetailsModule");

        // The injector map is built once, on its first get(), and that is when every area's
        // bindInjectors runs. An area that throws there fails that first request.
        this.injectorFactoriesProvider = DoubleCheck.provider(this::collectInjectorFactories);
        // Each get() returns a new DispatchingAndroidInjector over the same shared map. The empty
        // second map means no bindings are keyed by class name.
        this.androidInjectorProvider = () -> DispatchingAndroidInjector_Factory.<Object>newInstance(
                injectorFactoriesProvider.get(),
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
        // The view model map is likewise collected once, lazily, from all areas.
        this.viewModelsProvider = DoubleCheck.provider(this::collectViewModels);
        // A new ViewModelFactory per get(), all over the one map.
        this.viewModelFactoryProvider = () -> new ViewModelFactory(viewModelsProvider.get());
        this.workersProvider = DoubleCheck.provider(this::collectWorkers);
        // A single worker factory, which reads the worker map through workersProvider.
        this.workerFactoryProvider = DoubleCheck.provider(ChildWorkerFactory_Factory.create(workersProvider));
    }

    public static RenneVoInjector.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(RenneVo application) {
        // The returned instance is not needed here and is discarded.
        injectRenneVo(application);
    }

    private RenneVo injectRenneVo(RenneVo instance) {
        // The application's injector and worker factory are set from the same providers that the
        // screens use.
        RenneVoFieldSetter.setAndroidInjector(instance, androidInjectorProvider.get());
        RenneVoFieldSetter.setWorkerFactory(instance, workerFactoryProvider.get());
        return instance;
    }

    /**
     * The injector that activities, fragments, receivers and services are given (BaseActivity,
     * StartupActivity): the same map as the application's.
     */
    public DispatchingAndroidInjector<Object> androidInjector() {
        // Each call builds a new dispatcher, but every one of them shares the injector map built
        // once by collectInjectorFactories.
        return androidInjectorProvider.get();
    }

    /**
     * Areas run in AREAS order, and Map.put replaces an existing key. So if HomeBindings and
     * CareBindings both put the same fragment class, CareBindings comes later in AREA_CLASSES and
     * its provider is the one kept. The result is read-only, so no caller can add bindings after
     * the first get().
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> collectInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new LinkedHashMap<>();
        for (AreaBindings area : AREAS) {
            area.bindInjectors(this, injectors);
        }
        return Collections.unmodifiableMap(injectors);
    }

    /**
     * Same order and last-one-wins rule as the injector map. Areas that do not override
     * bindViewModels add nothing.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> collectViewModels() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
        for (AreaBindings area : AREAS) {
            area.bindViewModels(this, viewModels);
        }
        return Collections.unmodifiableMap(viewModels);
    }

    /**
     * Same rule for workers. Here only areas that override bindWorkers contribute entries, as
     * BackgroundBindings does for BootUpWork.
     */
    private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> collectWorkers() {
        Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workers = new LinkedHashMap<>();
        for (AreaBindings area : AREAS) {
            area.bindWorkers(this, workers);
        }
        return Collections.unmodifiableMap(workers);
    }

    /**
     * Each area needs a no-argument constructor that reflection can reach from this package. A
     * class that is not an AreaBindings fails with ClassCastException, which is not caught here.
     */
    private static AreaBindings[] loadAreas() {
        List<AreaBindings> areas = new ArrayList<>();
        for (String name : AREA_CLASSES) {
            try {
                areas.add((AreaBindings) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                Log.w("RenneVoInjector", "Area not in this build: " + name);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + name, e);
            }
        }
        // The array keeps AREA_CLASSES order minus any skipped areas, which is the order the
        // collect methods rely on for last-one-wins.
        return areas.toArray(new AreaBindings[0]);
    }

    private static final class Builder implements RenneVoInjector.Builder {
        private Application application;

        @Override
        public Builder application(Application application) {
            // A null application is rejected as soon as it is passed, not later in build().
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public RenneVoInjector build() {
            // build fails if application() was never called.
            Preconditions.checkBuilderRequirement(application, Application.class);
            return new DaggerRenneVoInjector(application);
        }
    }
}
