/*
 * Registers, for the account area, how each activity and fragment gets its dependencies and how
 * three view models are built, by filling maps the injector graph passes in. Each activity gets a
 * small factory class whose injector applies the shared session-activity fields first, then any
 * activity-specific ones. Fragments are registered through HomeBindings.fragment, each with one
 * static inject method. Dependencies are read from the graph's providers when an instance is
 * injected, and presenters are created with new each time. Most fragments get the base
 * screen-fragment fields first; several start from injectErrorBottomSheet instead, and the
 * sign-out, GP-change and consent dialogs set their fields directly.
 */
package app.di3;

import androidx.lifecycle.ViewModel;

import com.rennevo.home.activity.AddPhoneNumberActivity;
import com.rennevo.profile.activity.AccountDeletionActivity;
import com.rennevo.profile.activity.LinkageFlowActivity;
import com.rennevo.profile.activity.ProfileActivity;
import com.rennevo.profile.activity.ProfileActivityBindings;
import com.rennevo.proxyuser.ProxyUsersActivity;

import java.util.Map;

import javax.inject.Provider;

import app.appointments.CommunicationPreferenceViewModel;
import app.appointments.IamLinkViewModel;
import app.appointments.PreferencesViewModel;
import app.di5.AccountDeletionActivityInjector;
import app.di5.AddPhoneNumberActivityInjector;
import app.di5.LinkageFlowActivityInjector;
import app.di5.ProfileActivityInjector;
import app.di5.ProxyUsersActivityInjector;
import app.home.MessagesPresenter;
import app.ixvovel.ProxyUserPresenter;
import app.linkage.AboutFragment;
import app.linkage.AboutFragmentInjector;
import app.linkage.AccountDeletionNhsFragment;
import app.linkage.AccountDeletionPromptFragment;
import app.linkage.AccountDeletionSuccessFragment;
import app.linkage.AccountDetailsFragment;
import app.linkage.AccountDetailsFragmentInjector;
import app.linkage.AccountFieldSetter;
import app.linkage.AccountInjector;
import app.linkage.AccountMigrationDoneFragment;
import app.linkage.AccountMigrationDoneFragmentInjector;
import app.linkage.AccountMigrationFragment;
import app.linkage.AdvanceFeaturesFragment;
import app.linkage.ChangeGpDialogFragment;
import app.linkage.ChangePasswordFragment;
import app.linkage.CommunicationPreferenceFragment;
import app.linkage.ContactDetailsFieldSetter;
import app.linkage.ContactDetailsFragment;
import app.linkage.ContentPreferenceDialog;
import app.linkage.ContentPreferencesFragment;
import app.linkage.EditAccountFragment;
import app.linkage.EditContactDetailsFragment;
import app.linkage.LinkageAccountFragment;
import app.linkage.LinkageDetailsFieldSetter;
import app.linkage.LinkageDetailsFragment;
import app.linkage.LinkagePresenterInjector;
import app.linkage.LinkageRegistrationFragment;
import app.linkage.LinkageRegistrationFragmentInjector;
import app.linkage.MigrationFragmentInjector;
import app.linkage.PaymentMethodFragment;
import app.linkage.PersonalDetailsFragment;
import app.linkage.PersonalDetailsInjector;
import app.linkage.PracticeSearchFragment;
import app.linkage.PracticeSearchFragmentInjector;
import app.linkage.ProfileFragment;
import app.linkage.ProfileFragmentInjector;
import app.linkage.ProfileInjector;
import app.linkage.ServiceInjector;
import app.linkage.SessionFragmentInjector;
import app.linkage.SignOutDialogFragment;
import app.linkage.TurnOffConsentDialogFragment;
import app.linkage.UntetheredContactDetailsFragment;
import app.linkage.UntetheredEditContactDetailsFragment;
import app.linkage.UserPracticeFragment;
import app.linkage.VerifyPhoneFieldSetter;
import app.linkage.VerifyPhoneFragment;
import app.medication.reminders.LorbeRixRepoWrapper;
import app.payment.BaseOptionsListFragmentInjector;
import app.payment.CustomBottomSheetDialogFragment;
import app.payment.ErrorBottomSheetFragment;
import app.payment4.PaymentCardPresenter;
import app.presenter6.AccountDetailsPresenter;
import app.presenter6.AccountMenuPresenter;
import app.presenter6.AddressPresenter;
import app.presenter6.AuthorizationRefreshPresenter;
import app.presenter6.BranchSelectPresenter;
import app.presenter6.ContactDetailsPresenter;
import app.presenter6.DateSearchPresenter;
import app.presenter6.EditContactDetailsPresenter;
import app.presenter6.ErrorAwarePresenter;
import app.presenter6.LocationPresenter;
import app.presenter6.LoginLinkPresenter;
import app.presenter6.LoginPresenter;
import app.presenter6.MainPresenter;
import app.presenter6.NewPasswordPresenter;
import app.presenter6.PatientDetailsPresenter;
import app.presenter6.PresenterFactory;
import app.presenter6.SettingsMenuPresenter;
import app.schedule.dialog.ScheduleDialog;
import app.screens.PatientsFragment;
import app.screens.PatientsFragmentInjector;
import app.usecase.UseCaseFactory;
import navigation2.BaseMvpActivityInjector;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Account, profile and proxy access: ProfileActivity and its screens, the deletion,
 * add-phone, proxy and linkage activities. Each screen's presenter is the class that implements
 * the screen's presenter type (ProfileFragment's PhoneNumberPresenter is AccountMenuPresenter,
 * AccountDetailsFragment's ContactCardPresenter is AccountDetailsPresenter, and so on).
 */
final class AccountBindings implements AreaBindings {

    /**
     * Each map value is a Provider, so a new factory object is created on every lookup. A class
     * already in the map, from this or another area, is replaced by the later put.
     */
    @Override
    public void bindInjectors(DaggerRenneVoInjector graph,
                              Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        // Each activity gets a factory class implementing its own injector factory interface; the
        // fragment entries after this block share HomeBindings.fragment instead.
        injectors.put(ProfileActivity.class, () -> new ProfileActivityInjectorFactoryImpl(graph));
        injectors.put(AccountDeletionActivity.class, () -> new AccountDeletionActivityInjectorFactoryImpl(graph));
        injectors.put(AddPhoneNumberActivity.class, () -> new AddPhoneNumberActivityInjectorFactoryImpl(graph));
        injectors.put(ProxyUsersActivity.class, () -> new ProxyUsersActivityInjectorFactoryImpl(graph));
        injectors.put(LinkageFlowActivity.class, () -> new LinkageFlowActivityInjectorFactoryImpl(graph));

        // The method reference supplies the injection steps and graph supplies the providers;
        // HomeBindings.fragment returns the AndroidInjector.Factory stored under the fragment
        // class.
        injectors.put(ProfileFragment.class, () -> HomeBindings.fragment(AccountBindings::injectProfile, graph));
        injectors.put(AboutFragment.class, () -> HomeBindings.fragment(AccountBindings::injectAbout, graph));
        injectors.put(SignOutDialogFragment.class, () -> HomeBindings.fragment(AccountBindings::injectSignOut, graph));
        injectors.put(AccountDetailsFragment.class, () -> HomeBindings.fragment(AccountBindings::injectAccountDetails, graph));
        injectors.put(EditAccountFragment.class, () -> HomeBindings.fragment(AccountBindings::injectEditAccount, graph));
        injectors.put(ContactDetailsFragment.class, () -> HomeBindings.fragment(AccountBindings::injectContactDetails, graph));
        injectors.put(EditContactDetailsFragment.class, () -> HomeBindings.fragment(AccountBindings::injectEditContactDetails, graph));
        injectors.put(UntetheredContactDetailsFragment.class, () -> HomeBindings.fragment(AccountBindings::injectUntethered, graph));
        injectors.put(UntetheredEditContactDetailsFragment.class, () -> HomeBindings.fragment(AccountBindings::injectUntetheredEdit, graph));
        injectors.put(VerifyPhoneFragment.class, () -> HomeBindings.fragment(AccountBindings::injectVerifyPhone, graph));
        injectors.put(ChangePasswordFragment.class, () -> HomeBindings.fragment(AccountBindings::injectChangePassword, graph));
        injectors.put(AccountMigrationFragment.class, () -> HomeBindings.fragment(AccountBindings::injectMigration, graph));
        injectors.put(AccountMigrationDoneFragment.class, () -> HomeBindings.fragment(AccountBindings::injectMigrationDone, graph));
        injectors.put(CommunicationPreferenceFragment.class, () -> HomeBindings.fragment(AccountBindings::injectCommunicationPreference, graph));
        injectors.put(AdvanceFeaturesFragment.class, () -> HomeBindings.fragment(AccountBindings::injectAdvanceFeatures, graph));
        injectors.put(ContentPreferencesFragment.class, () -> HomeBindings.fragment(AccountBindings::injectContentPreferences, graph));
        injectors.put(ContentPreferenceDialog.class, () -> HomeBindings.fragment(AccountBindings::injectContentPreferenceDialog, graph));
        injectors.put(UserPracticeFragment.class, () -> HomeBindings.fragment(AccountBindings::injectUserPractice, graph));
        injectors.put(ChangeGpDialogFragment.class, () -> HomeBindings.fragment(AccountBindings::injectChangeGp, graph));
        injectors.put(PaymentMethodFragment.class, () -> HomeBindings.fragment(AccountBindings::injectPaymentMethod, graph));
        injectors.put(AccountDeletionPromptFragment.class, () -> HomeBindings.fragment(AccountBindings::injectDeletionPrompt, graph));
        injectors.put(AccountDeletionNhsFragment.class, () -> HomeBindings.fragment(AccountBindings::injectDeletionNhs, graph));
        injectors.put(AccountDeletionSuccessFragment.class, () -> HomeBindings.fragment(AccountBindings::injectDeletionSuccess, graph));
        injectors.put(PersonalDetailsFragment.class, () -> HomeBindings.fragment(AccountBindings::injectPersonalDetails, graph));
        injectors.put(PracticeSearchFragment.class, () -> HomeBindings.fragment(AccountBindings::injectPracticeSearch, graph));
        injectors.put(LinkageDetailsFragment.class, () -> HomeBindings.fragment(AccountBindings::injectLinkageDetails, graph));
        injectors.put(LinkageRegistrationFragment.class, () -> HomeBindings.fragment(AccountBindings::injectLinkageRegistration, graph));
        injectors.put(LinkageAccountFragment.class, () -> HomeBindings.fragment(AccountBindings::injectLinkageAccount, graph));
        injectors.put(PatientsFragment.class, () -> HomeBindings.fragment(AccountBindings::injectPatients, graph));
        injectors.put(TurnOffConsentDialogFragment.class, () -> HomeBindings.fragment(AccountBindings::injectTurnOffConsent, graph));
        // These two classes get nothing of their own here, only what injectErrorBottomSheet sets.
        injectors.put(CustomBottomSheetDialogFragment.class, () -> HomeBindings.fragment(AccountBindings::injectErrorBottomSheet, graph));
        injectors.put(ScheduleDialog.class, () -> HomeBindings.fragment(AccountBindings::injectErrorBottomSheet, graph));
    }

    /**
     * Each provider builds a new view model on every get, resolving its dependencies from the
     * graph at that moment.
     */
    @Override
    public void bindViewModels(DaggerRenneVoInjector graph,
                               Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        // A new LorbeRixRepoWrapper is created for each view model, combining the reminder store
        // and the patient data store.
        viewModels.put(CommunicationPreferenceViewModel.class, () -> new CommunicationPreferenceViewModel(
                graph.useCasesWrapperProvider.get(),
                new LorbeRixRepoWrapper(graph.reminderStoreProvider.get(), graph.patientDataStoreProvider.get())));
        // Argument order is authorization API, session API, key store key provider, cache manager.
        viewModels.put(IamLinkViewModel.class, () -> new IamLinkViewModel(
                graph.authorizationApiServiceProvider.get(), graph.userSessionApiServiceProvider.get(),
                graph.keyStoreKeyProvider.get(), graph.cacheManagerProvider.get()));
        // PreferencesViewModel needs only the session API and the cache.
        viewModels.put(PreferencesViewModel.class, () -> new PreferencesViewModel(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    /**
     * Holds only the graph. The activity passed to create is checked and then not kept, and the
     * returned injector works on whatever instance it is given.
     */
    private static final class ProfileActivityInjectorFactoryImpl
            implements ProfileActivityInjector.ProfileActivityInjectorFactory {
        /**
         * Kept so providers are read each time an activity is injected, not when the factory is
         * made.
         */
        private final DaggerRenneVoInjector graph;

        ProfileActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public ProfileActivityInjector create(ProfileActivity arg0) {
            // Throws a NullPointerException on a null activity, before any injector is returned.
            Preconditions.checkNotNull(arg0);
            return instance -> {
                // Shared session-activity fields come first, then the profile state from the rx
                // bus and the cache manager through ProfileActivityBindings.
                BaseInjections.injectSessionActivity(graph, instance);
                ProfileActivityBindings.setProfileState(instance, graph.rxBusProvider.get());
                ProfileActivityBindings.setCacheManager(instance, graph.cacheManagerProvider.get());
            };
        }
    }

    private static final class AccountDeletionActivityInjectorFactoryImpl
            implements AccountDeletionActivityInjector.AccountDeletionActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        AccountDeletionActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public AccountDeletionActivityInjector create(AccountDeletionActivity arg0) {
            Preconditions.checkNotNull(arg0);
            // Needs nothing beyond the shared session-activity fields; AddPhoneNumberActivity and
            // ProxyUsersActivity below are built the same way.
            return instance -> BaseInjections.injectSessionActivity(graph, instance);
        }
    }

    private static final class AddPhoneNumberActivityInjectorFactoryImpl
            implements AddPhoneNumberActivityInjector.AddPhoneNumberActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        AddPhoneNumberActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public AddPhoneNumberActivityInjector create(AddPhoneNumberActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> BaseInjections.injectSessionActivity(graph, instance);
        }
    }

    private static final class ProxyUsersActivityInjectorFactoryImpl
            implements ProxyUsersActivityInjector.ProxyUsersActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        ProxyUsersActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public ProxyUsersActivityInjector create(ProxyUsersActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> BaseInjections.injectSessionActivity(graph, instance);
        }
    }

    private static final class LinkageFlowActivityInjectorFactoryImpl
            implements LinkageFlowActivityInjector.LinkageFlowActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        LinkageFlowActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public LinkageFlowActivityInjector create(LinkageFlowActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                BaseInjections.injectSessionActivity(graph, instance);
                // After the shared fields, the rx bus goes in through BaseMvpActivityInjector, and
                // the presenter is assigned straight to the activity's field.
                BaseMvpActivityInjector.setRxBus(instance, graph.rxBusProvider.get());
                // PresenterFactory.newInstance is given the same two inputs that
                // injectLinkageRegistration passes to AddressPresenter.
                instance.presenter = PresenterFactory.newInstance(graph.useCasesWrapperProvider.get(),
                        UseCaseFactory.provide(graph.patientDataStoreProvider.get()));
            };
        }
    }

    /**
     * Base screen-fragment fields are set first. The options-list base then receives the screen
     * tracker through its setPresenter, and the profile presenter is built from the authorization
     * API, the session API and the cache.
     */
    private static void injectProfile(DaggerRenneVoInjector graph, ProfileFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        BaseOptionsListFragmentInjector.setPresenter(instance, graph.screenTrackerProvider.get());
        ProfileFragmentInjector.setPresenter(instance, new AccountMenuPresenter(
                graph.authorizationApiServiceProvider.get(), graph.userSessionApiServiceProvider.get(),
                graph.cacheManagerProvider.get()));
    }

    /**
     * Same base steps as injectProfile; SettingsMenuPresenter takes no dependencies and is created
     * new each time.
     */
    private static void injectAbout(DaggerRenneVoInjector graph, AboutFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        BaseOptionsListFragmentInjector.setPresenter(instance, graph.screenTrackerProvider.get());
        AboutFragmentInjector.injectPresenter(instance, new SettingsMenuPresenter());
    }

    /**
     * No base screen-fragment call. The dialog gets the custom tabs launcher, an
     * AuthorizationRefreshPresenter through injectNavigator and the screen tracker through
     * injectAnalytics.
     */
    private static void injectSignOut(DaggerRenneVoInjector graph, SignOutDialogFragment instance) {
        instance.coordinator = graph.customTabsLauncherProvider.get();
        ProfileFragmentInjector.injectNavigator(instance, new AuthorizationRefreshPresenter(
                graph.authorizationApiServiceProvider.get(), graph.userSessionApiServiceProvider.get(),
                graph.cacheManagerProvider.get()));
        ProfileFragmentInjector.injectAnalytics(instance, graph.screenTrackerProvider.get());
    }

    /**
     * AccountDetailsPresenter takes four dependencies, ending with the key store key provider; the
     * screen tracker goes in through injectNavigator.
     */
    private static void injectAccountDetails(DaggerRenneVoInjector graph, AccountDetailsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        AccountDetailsFragmentInjector.injectPresenter(instance, new AccountDetailsPresenter(
                graph.authorizationApiServiceProvider.get(), graph.userSessionApiServiceProvider.get(),
                graph.cacheManagerProvider.get(), graph.keyStoreKeyProvider.get()));
        AccountDetailsFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    /**
     * LoginLinkPresenter takes the session API first and the authorization API second, the reverse
     * of every other presenter in this class that takes both.
     */
    private static void injectEditAccount(DaggerRenneVoInjector graph, EditAccountFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        ProfileInjector.setPresenter(instance, new LoginLinkPresenter(
                graph.userSessionApiServiceProvider.get(), graph.authorizationApiServiceProvider.get(),
                graph.cacheManagerProvider.get(), graph.keyStoreKeyProvider.get()));
        ProfileInjector.setTracker(instance, graph.screenTrackerProvider.get());
    }

    /**
     * ContactDetailsFragment and UntetheredContactDetailsFragment both get a
     * PatientDetailsPresenter over the session API and cache, each its own new instance.
     */
    private static void injectContactDetails(DaggerRenneVoInjector graph, ContactDetailsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        ContactDetailsFieldSetter.setPresenter(instance, new PatientDetailsPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        ContactDetailsFieldSetter.setNavigator(instance, graph.screenTrackerProvider.get());
    }

    private static void injectEditContactDetails(DaggerRenneVoInjector graph, EditContactDetailsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // EditContactDetailsPresenter needs only the session API and the cache, unlike the
        // untethered edit screen's presenter, which also takes the authorization API.
        ServiceInjector.injectPresenter(instance, new EditContactDetailsPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        ServiceInjector.injectTracker(instance, graph.screenTrackerProvider.get());
    }

    private static void injectUntethered(DaggerRenneVoInjector graph, UntetheredContactDetailsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The presenter goes in as the session controller and the screen tracker as the dialogs
        // field, following SessionFragmentInjector's setter names.
        SessionFragmentInjector.setSessionController(instance, new PatientDetailsPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        SessionFragmentInjector.setDialogs(instance, graph.screenTrackerProvider.get());
    }

    private static void injectUntetheredEdit(DaggerRenneVoInjector graph, UntetheredEditContactDetailsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // This ContactDetailsPresenter is app.presenter6's class, built from the authorization
        // API, the session API and the cache, in that order.
        AccountInjector.setPresenter(instance, new ContactDetailsPresenter(
                graph.authorizationApiServiceProvider.get(), graph.userSessionApiServiceProvider.get(),
                graph.cacheManagerProvider.get()));
        AccountInjector.setDialogs(instance, graph.screenTrackerProvider.get());
    }

    private static void injectVerifyPhone(DaggerRenneVoInjector graph, VerifyPhoneFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // ErrorAwarePresenter is built from the session API and the cache.
        VerifyPhoneFieldSetter.setPresenter(instance, new ErrorAwarePresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        VerifyPhoneFieldSetter.setNavigator(instance, graph.screenTrackerProvider.get());
    }

    private static void injectChangePassword(DaggerRenneVoInjector graph, ChangePasswordFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // NewPasswordPresenter gets the session API, the cache and the key store key provider in
        // that order, as AppModule.provideSessionClient builds it.
        AccountFieldSetter.setPresenter(instance, new NewPasswordPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get(),
                graph.keyStoreKeyProvider.get()));
        AccountFieldSetter.setTracker(instance, graph.screenTrackerProvider.get());
    }

    private static void injectMigration(DaggerRenneVoInjector graph, AccountMigrationFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // LoginPresenter depends only on the use-cases wrapper.
        MigrationFragmentInjector.injectPresenter(instance, new LoginPresenter(graph.useCasesWrapperProvider.get()));
        MigrationFragmentInjector.injectTracker(instance, graph.screenTrackerProvider.get());
    }

    private static void injectMigrationDone(DaggerRenneVoInjector graph, AccountMigrationDoneFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // No presenter: only the base fields and the screen tracker as navigator.
        AccountMigrationDoneFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    private static void injectCommunicationPreference(DaggerRenneVoInjector graph, CommunicationPreferenceFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // Fields are assigned directly rather than through a setter class: the settings store as
        // prefsHelper and the screen tracker as rxRouter.
        instance.prefsHelper = graph.settingsStoreProvider.get();
        instance.rxRouter = graph.screenTrackerProvider.get();
    }

    private static void injectAdvanceFeatures(DaggerRenneVoInjector graph, AdvanceFeaturesFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The settings store is handed over as the user and the screen tracker as the navigator.
        app.linkage.UserFieldSetter.setUser(instance, graph.settingsStoreProvider.get());
        app.linkage.UserFieldSetter.setNavigator(instance, graph.screenTrackerProvider.get());
    }

    private static void injectContentPreferences(DaggerRenneVoInjector graph, ContentPreferencesFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // Only the rx bus is added after the base fields.
        app.linkage.ContainerInjector.injectHelper(instance, graph.rxBusProvider.get());
    }

    private static void injectContentPreferenceDialog(DaggerRenneVoInjector graph, ContentPreferenceDialog instance) {
        // Bottom-sheet base fields first, then the rx bus through
        // ListenerInjector.injectViewModelFactory.
        injectErrorBottomSheet(graph, instance);
        app.linkage.ListenerInjector.injectViewModelFactory(instance, graph.rxBusProvider.get());
    }

    private static void injectUserPractice(DaggerRenneVoInjector graph, UserPracticeFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // MessagesPresenter, the class AppModule.provideTimerStore also returns, is built here
        // directly from the session API and the cache.
        LinkagePresenterInjector.setPresenter(instance, new MessagesPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        LinkagePresenterInjector.setTracker(instance, graph.screenTrackerProvider.get());
    }

    private static void injectChangeGp(DaggerRenneVoInjector graph, ChangeGpDialogFragment instance) {
        // As with the sign-out dialog there is no base fragment call: only the browser launcher,
        // and the screen tracker as router.
        instance.coordinator = graph.customTabsLauncherProvider.get();
        app.linkage.ChangeGpDialogInjector.injectRouter(instance, graph.screenTrackerProvider.get());
    }

    private static void injectPaymentMethod(DaggerRenneVoInjector graph, PaymentMethodFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // PaymentCardPresenter is built from the session API and the cache.
        app.linkage.PaymentInjector.injectPresenter(instance, new PaymentCardPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        app.linkage.PaymentInjector.injectTracker(instance, graph.screenTrackerProvider.get());
    }

    /**
     * The bottom-sheet base's own fields (its view model factory and the browser launcher).
     */
    private static void injectErrorBottomSheet(DaggerRenneVoInjector graph, ErrorBottomSheetFragment instance) {
        instance.viewModelFactory = graph.viewModelFactoryProvider.get();
        instance.browserUtil = graph.customTabsLauncherProvider.get();
    }

    /**
     * Bottom-sheet base fields first, then the screen tracker as dialogs and the rx bus as router.
     */
    private static void injectDeletionPrompt(DaggerRenneVoInjector graph, AccountDeletionPromptFragment instance) {
        injectErrorBottomSheet(graph, instance);
        app.linkage.ViewModelInjector.setDialogs(instance, graph.screenTrackerProvider.get());
        app.linkage.ViewModelInjector.setRouter(instance, graph.rxBusProvider.get());
    }

    /**
     * Bottom-sheet base fields plus the screen tracker as navigator.
     */
    private static void injectDeletionNhs(DaggerRenneVoInjector graph, AccountDeletionNhsFragment instance) {
        injectErrorBottomSheet(graph, instance);
        app.linkage.PersonalDetailsFieldSetter.setNavigator(instance, graph.screenTrackerProvider.get());
    }

    /**
     * Unlike the prompt and NHS deletion screens, this one takes the base screen-fragment fields,
     * not the bottom-sheet ones.
     */
    private static void injectDeletionSuccess(DaggerRenneVoInjector graph, AccountDeletionSuccessFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        app.linkage.TrackerInjector.injectTracker(instance, graph.screenTrackerProvider.get());
    }

    /**
     * DateSearchPresenter is built from the session API and the cache; the tracker and the rx bus
     * follow as tracker and navigator.
     */
    private static void injectPersonalDetails(DaggerRenneVoInjector graph, PersonalDetailsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        PersonalDetailsInjector.setPresenter(instance, new DateSearchPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        PersonalDetailsInjector.setTracker(instance, graph.screenTrackerProvider.get());
        PersonalDetailsInjector.setNavigator(instance, graph.rxBusProvider.get());
    }

    private static void injectPracticeSearch(DaggerRenneVoInjector graph, PracticeSearchFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // LocationPresenter takes the authorization API, the session API and the cache, in the
        // order the other three-service presenters use.
        PracticeSearchFragmentInjector.setPresenter(instance, new LocationPresenter(
                graph.authorizationApiServiceProvider.get(), graph.userSessionApiServiceProvider.get(),
                graph.cacheManagerProvider.get()));
        PracticeSearchFragmentInjector.setDialogs(instance, graph.screenTrackerProvider.get());
        PracticeSearchFragmentInjector.setRouter(instance, graph.rxBusProvider.get());
    }

    private static void injectLinkageDetails(DaggerRenneVoInjector graph, LinkageDetailsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // BranchSelectPresenter is built from the authorization API, the session API and the
        // cache; navigator and router then take the tracker and the rx bus.
        LinkageDetailsFieldSetter.setPresenter(instance, new BranchSelectPresenter(
                graph.authorizationApiServiceProvider.get(), graph.userSessionApiServiceProvider.get(),
                graph.cacheManagerProvider.get()));
        LinkageDetailsFieldSetter.setNavigator(instance, graph.screenTrackerProvider.get());
        LinkageDetailsFieldSetter.setRouter(instance, graph.rxBusProvider.get());
    }

    private static void injectLinkageRegistration(DaggerRenneVoInjector graph, LinkageRegistrationFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // AddressPresenter is built from the use-cases wrapper and what UseCaseFactory.provide
        // returns for the patient data store, created anew for each injection.
        LinkageRegistrationFragmentInjector.injectPresenter(instance, new AddressPresenter(
                graph.useCasesWrapperProvider.get(), UseCaseFactory.provide(graph.patientDataStoreProvider.get())));
        LinkageRegistrationFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
        LinkageRegistrationFragmentInjector.injectController(instance, graph.rxBusProvider.get());
    }

    private static void injectTurnOffConsent(DaggerRenneVoInjector graph, TurnOffConsentDialogFragment instance) {
        // Only the browser launcher is set; this dialog takes no tracker or presenter.
        instance.coordinator = graph.customTabsLauncherProvider.get();
    }

    private static void injectPatients(DaggerRenneVoInjector graph, PatientsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // ProxyUserPresenter is built from the session API and the cache; the tracker goes in
        // through setZ.
        PatientsFragmentInjector.setPresenter(instance, new ProxyUserPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        PatientsFragmentInjector.setZ(instance, graph.screenTrackerProvider.get());
    }

    private static void injectLinkageAccount(DaggerRenneVoInjector graph, LinkageAccountFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The contact field setter receives a new MainPresenter, then the tracker as navigator and
        // the rx bus as router.
        app.linkage.ContactFieldSetter.setPresenter(instance, new MainPresenter(
                graph.useCasesWrapperProvider.get(), graph.authorizationRepoWrapperProvider.get(),
                graph.keyStoreKeyProvider.get()));
        app.linkage.ContactFieldSetter.setNavigator(instance, graph.screenTrackerProvider.get());
        app.linkage.ContactFieldSetter.setRouter(instance, graph.rxBusProvider.get());
    }
}
