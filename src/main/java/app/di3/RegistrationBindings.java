/*
 * Registers, for GP registration and linkage, how each activity and fragment class gets its
 * fields, and how the two shared view models are built. bindInjectors fills a class-keyed map
 * whose values are Providers. Each Provider makes a new injector factory only when asked, and that
 * factory's injector later copies values from the graph's providers onto the instance it is given.
 * LinkedRegistrationActivity has a dedicated factory class, and every fragment goes through
 * HomeBindings.fragment with one static inject method. Presenters are constructed with new inside
 * those methods, so each injection pass builds its own presenter.
 */
package app.di3;

import androidx.lifecycle.ViewModel;

import com.rennevo.login.RegistrationCompletePresenter;
import com.rennevo.login.RegistrationLetterPresenter;
import com.rennevo.registration.activity.LinkedRegistrationActivity;
import com.rennevo.registration.activity.LinkedRegistrationFieldSetter;
import com.rennevo.registration.fragment.SelectBranchFragment;
import com.rennevo.registration.fragment.SelectBranchFragmentInjector;

import java.util.Map;

import javax.inject.Provider;

import app.consent.BranchSearchPresenter;
import app.consent.ContactDetailsPresenter;
import app.consent.SelectBranchPresenter;
import app.consent.ServiceBackedPresenter;
import app.di5.LinkedRegistrationActivityInjector;
import app.gp.ui.AlreadyRegisteredFragment;
import app.gp.ui.AlreadyRegisteredInjector;
import app.gp.ui.ChangeGpCompleteFragment;
import app.gp.ui.LinkToGpWithNhsLoginFragment;
import app.gp.ui.MoreInfoDialogFragment;
import app.gp.ui.PersonalDetailsFragment;
import app.gp.ui.PersonalDetailsFragmentInjector;
import app.gp.ui.PracticeSearchFragment;
import app.gp.ui.PracticeSearchInjector;
import app.gp.ui.LetterFragmentInjector;
import app.gp.ui.RegistrationCompleteFragment;
import app.gp.ui.RegistrationLetterFragment;
import app.gp.ui.SubscribeEmailFragment;
import app.gp.ui.SubscribeEmailFragmentInjector;
import app.gp.ui.ValidatedFieldInjector;
import app.gp.ui.ViewModelInjector;
import app.injection.factory.LoginViewModel;
import app.injection.factory.NhsLoginLinkViewModel;
import app.payment.BranchSelectFragmentInjector;
import app.payment.NonEnglandLetterFragmentInjector;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import registration.RepositoryWrapper;

/**
 * GP registration and linkage: LinkedRegistrationActivity and the registration steps
 * it opens, and the LoginViewModel / NhsLoginLinkViewModel they share.
 */
final class RegistrationBindings implements AreaBindings {

    /**
     * Nothing is built while the map is filled: each value is a lambda, so a factory exists only
     * once the Provider's get runs. Because Map.put replaces an existing value, registering the
     * same class again in another area would overwrite this entry, depending on which area binds
     * last.
     */
    @Override
    public void bindInjectors(DaggerRenneVoInjector graph,
                              Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        // The activity uses its own factory class instead of HomeBindings.fragment, so the map
        // holds a LinkedRegistrationActivityInjectorFactory whose injector also sets the
        // session-activity base fields.
        injectors.put(LinkedRegistrationActivity.class, () -> new LinkedRegistrationActivityInjectorFactoryImpl(graph));
        injectors.put(LinkToGpWithNhsLoginFragment.class, () -> HomeBindings.fragment(RegistrationBindings::injectLinkToGp, graph));
        injectors.put(MoreInfoDialogFragment.class, () -> HomeBindings.fragment(RegistrationBindings::injectMoreInfo, graph));
        injectors.put(ChangeGpCompleteFragment.class, () -> HomeBindings.fragment(RegistrationBindings::injectChangeGpComplete, graph));
        injectors.put(RegistrationCompleteFragment.class, () -> HomeBindings.fragment(RegistrationBindings::injectRegistrationComplete, graph));
        injectors.put(SelectBranchFragment.class, () -> HomeBindings.fragment(RegistrationBindings::injectSelectBranch, graph));
        injectors.put(AlreadyRegisteredFragment.class, () -> HomeBindings.fragment(RegistrationBindings::injectAlreadyRegistered, graph));
        injectors.put(RegistrationLetterFragment.class, () -> HomeBindings.fragment(RegistrationBindings::injectRegistrationLetter, graph));
        injectors.put(PracticeSearchFragment.class, () -> HomeBindings.fragment(RegistrationBindings::injectPracticeSearch, graph));
        injectors.put(PersonalDetailsFragment.class, () -> HomeBindings.fragment(RegistrationBindings::injectPersonalDetails, graph));
        injectors.put(SubscribeEmailFragment.class, () -> HomeBindings.fragment(RegistrationBindings::injectSubscribeEmail, graph));
    }

    /**
     * Each Provider call constructs a fresh view model. LoginViewModel receives a new
     * RepositoryWrapper around the patient data store, while NhsLoginLinkViewModel takes the two
     * API services, the cache manager and the key-store key directly.
     */
    @Override
    public void bindViewModels(DaggerRenneVoInjector graph,
                               Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        viewModels.put(LoginViewModel.class, () -> new LoginViewModel(
                graph.useCasesWrapperProvider.get(),
                new RepositoryWrapper(graph.patientDataStoreProvider.get()),
                graph.keyStoreKeyProvider.get()));
        viewModels.put(NhsLoginLinkViewModel.class, () -> new NhsLoginLinkViewModel(
                graph.userSessionApiServiceProvider.get(), graph.authorizationApiServiceProvider.get(),
                graph.cacheManagerProvider.get(), graph.keyStoreKeyProvider.get()));
    }

    /**
     * Holds only the graph, and the graph is read again every time the returned injector runs, so
     * provider values are fetched at injection time rather than when the factory is created.
     */
    private static final class LinkedRegistrationActivityInjectorFactoryImpl
            implements LinkedRegistrationActivityInjector.LinkedRegistrationActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        LinkedRegistrationActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public LinkedRegistrationActivityInjector create(LinkedRegistrationActivity arg0) {
            // Dagger's Preconditions.checkNotNull throws NullPointerException for a null activity.
            // arg0 is not kept: the returned injector sets fields on whatever instance is passed
            // to its inject call.
            Preconditions.checkNotNull(arg0);
            return instance -> {
                // The shared session-activity fields are set first, then the two activity-specific
                // fields through LinkedRegistrationFieldSetter.
                BaseInjections.injectSessionActivity(graph, instance);
                LinkedRegistrationFieldSetter.setErrorSource(instance, graph.rxBusProvider.get());
                LinkedRegistrationFieldSetter.setNavigator(instance, graph.screenTrackerProvider.get());
            };
        }
    }

    /**
     * Every fragment method below follows the same order, with base screen fields from
     * BaseInjections first and then the screen's own fields. MoreInfoDialogFragment is the one
     * that skips the base step.
     */
    private static void injectLinkToGp(DaggerRenneVoInjector graph, LinkToGpWithNhsLoginFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        ValidatedFieldInjector.injectViewModel(instance, graph.rxBusProvider.get());
        ValidatedFieldInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    /**
     * No BaseInjections call: the dialog gets only the view-model factory and the custom-tabs
     * launcher, both written straight into its fields.
     */
    private static void injectMoreInfo(DaggerRenneVoInjector graph, MoreInfoDialogFragment instance) {
        instance.viewModelFactory = graph.viewModelFactoryProvider.get();
        instance.browserUtil = graph.customTabsLauncherProvider.get();
    }

    private static void injectChangeGpComplete(DaggerRenneVoInjector graph, ChangeGpCompleteFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        ViewModelInjector.injectTracker(instance, graph.screenTrackerProvider.get());
    }

    private static void injectRegistrationComplete(DaggerRenneVoInjector graph, RegistrationCompleteFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.tracker = graph.rxBusProvider.get();
        instance.screenTracker = graph.screenTrackerProvider.get();
        // A new RegistrationCompletePresenter is made on every injection, so a re-created fragment
        // never reuses the previous instance's presenter.
        instance.presenter = new RegistrationCompletePresenter(graph.userSessionApiServiceProvider.get(),
                graph.cacheManagerProvider.get(), graph.keyStoreKeyProvider.get());
    }

    private static void injectSelectBranch(DaggerRenneVoInjector graph, SelectBranchFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The analytics tracker slot is filled through the payment package's
        // BranchSelectFragmentInjector and receives the rx bus. Navigator and presenter go through
        // SelectBranchFragmentInjector.
        BranchSelectFragmentInjector.injectAnalyticsTracker(instance, graph.rxBusProvider.get());
        SelectBranchFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
        SelectBranchFragmentInjector.injectPresenter(instance, new SelectBranchPresenter(graph.userSessionApiServiceProvider.get(),
                graph.authorizationApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    private static void injectAlreadyRegistered(DaggerRenneVoInjector graph, AlreadyRegisteredFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The letter-fragment setter is given the screen tracker, and a separate
        // ServiceBackedPresenter is built from the session API service and the cache manager.
        NonEnglandLetterFragmentInjector.setPresenter(instance, graph.screenTrackerProvider.get());
        AlreadyRegisteredInjector.injectPresenter(instance, new ServiceBackedPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    private static void injectPracticeSearch(DaggerRenneVoInjector graph, PracticeSearchFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        PracticeSearchInjector.injectTracker(instance, graph.screenTrackerProvider.get());
        PracticeSearchInjector.injectPresenter(instance, new BranchSearchPresenter(graph.userSessionApiServiceProvider.get(),
                graph.authorizationApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    private static void injectPersonalDetails(DaggerRenneVoInjector graph, PersonalDetailsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        PersonalDetailsFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
        // The presenter is named in full because PersonalDetailsPresenter is not among the
        // imports.
        PersonalDetailsFragmentInjector.injectPresenter(instance, new app.consent.PersonalDetailsPresenter(
                graph.userSessionApiServiceProvider.get(), graph.authorizationApiServiceProvider.get(),
                graph.cacheManagerProvider.get(), graph.keyStoreKeyProvider.get()));
    }

    private static void injectSubscribeEmail(DaggerRenneVoInjector graph, SubscribeEmailFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        SubscribeEmailFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
        SubscribeEmailFragmentInjector.injectViewModel(instance, graph.rxBusProvider.get());
        // ContactDetailsPresenter takes the patient data store as it is, whereas LoginViewModel
        // gets the same store wrapped in a RepositoryWrapper.
        SubscribeEmailFragmentInjector.injectPresenter(instance, new ContactDetailsPresenter(
                graph.useCasesWrapperProvider.get(), graph.patientDataStoreProvider.get()));
    }

    /**
     * The source order of the inject methods does not matter: each one is reached only through the
     * method reference registered in bindInjectors.
     */
    private static void injectRegistrationLetter(DaggerRenneVoInjector graph, RegistrationLetterFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        LetterFragmentInjector.injectTracker(instance, graph.screenTrackerProvider.get());
        LetterFragmentInjector.injectPresenter(instance, new RegistrationLetterPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }
}
