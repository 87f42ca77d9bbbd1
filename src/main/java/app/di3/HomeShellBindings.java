/*
 * Registers the injectors for the signed-in activity and for the home dashboard's fragments, plus
 * the provider for SessionViewModel. bindInjectors maps each screen class to a Provider that
 * yields a factory. The activity gets a named factory class holding the graph, and the fragments
 * get HomeBindings.fragment wrapped around an instance method of this class. These are instance
 * methods because the appointment cards take their formats from the dateFormats field, so one
 * DateFormats object serves every injection made through the same HomeShellBindings. Each fragment
 * receives its base screen fields first, then its own presenter, navigator, event bus or formats,
 * and each presenter is built anew on every injection.
 */
package app.di3;

import androidx.lifecycle.ViewModel;

import com.rennevo.usersession.UserSessionActivity;
import com.rennevo.usersession.UserSessionFieldSetter;

import java.util.Map;

import javax.inject.Provider;

import app.di.providers.DateFormats;
import app.di.providers.DayTimeFormatUkProvider;
import app.di.providers.IsoDateFormatFactory;
import app.di.providers.TimeFormatUkProvider;
import app.di.providers.ZonedDateFormatFactory;
import app.di2.SessionPresenterFactory;
import app.di2.SessionViewModel;
import app.di5.UserSessionActivityInjector;
import app.promo.fragment.PromoSectionFragment;
import app.reads.HubSectionFragment;
import app.ui.dialog.AppointmentSectionFragment;
import app.ui.dialog.AppointmentSectionInjector;
import app.ui.dialog.CategoryServiceFragment;
import app.ui.dialog.HomeFragment;
import app.ui.dialog.HomeSectionCardInjector;
import app.ui.dialog.HomeTriageFragment;
import app.ui.dialog.LinkGpFragment;
import app.ui.dialog.MessagesSection;
import app.ui.dialog.MessagesSectionInjector;
import app.ui.dialog.NominatedPharmacySectionFragment;
import app.ui.dialog.NominatedPharmacySectionInjector;
import app.ui.dialog.PrescriptionSection;
import app.ui.dialog.PrescriptionSectionInjector;
import app.ui.dialog.VideoAppointmentSectionFragment;
import app.ui.dialog.VideoAppointmentSectionInjector;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import sessioncontract.UserSessionPresenter;

/**
 * The signed-in shell and the home dashboard: UserSessionActivity, HomeFragment and
 * the section fragments it adds, and the SessionViewModel they share. Apart from HomeBindings (the
 * injector helper every area uses), so that the shell's wait for other areas' screens leaves only
 * these screens out.
 */
final class HomeShellBindings implements AreaBindings {

    /**
     * Created together with this bindings object and reused by every appointment and
     * video-appointment injection that goes through it; each of the four format provider classes
     * reads its format from it.
     */
    private final DateFormats dateFormats = new DateFormats();

    @Override
    public void bindInjectors(DaggerRenneVoInjector graph,
                              Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        // The activity's factory is a named class rather than a lambda, and each Provider.get()
        // makes a new one bound to the same graph.
        injectors.put(UserSessionActivity.class, () -> new UserSessionActivityInjectorFactoryImpl(graph));
        // The this:: references capture this bindings object, so the injectors built here keep
        // using its dateFormats field.
        injectors.put(HomeFragment.class, () -> HomeBindings.fragment(this::injectHomeFragment, graph));
        injectors.put(AppointmentSectionFragment.class, () -> HomeBindings.fragment(this::injectAppointmentSection, graph));
        injectors.put(VideoAppointmentSectionFragment.class, () -> HomeBindings.fragment(this::injectVideoAppointmentSection, graph));
        injectors.put(PrescriptionSection.class, () -> HomeBindings.fragment(this::injectPrescriptionSection, graph));
        injectors.put(MessagesSection.class, () -> HomeBindings.fragment(this::injectMessagesSection, graph));
        injectors.put(NominatedPharmacySectionFragment.class, () -> HomeBindings.fragment(this::injectNominatedPharmacySection, graph));
        injectors.put(CategoryServiceFragment.class, () -> HomeBindings.fragment(this::injectCategoryService, graph));
        injectors.put(HomeTriageFragment.class, () -> HomeBindings.fragment(this::injectHomeTriage, graph));
        injectors.put(HubSectionFragment.class, () -> HomeBindings.fragment(this::injectHubSection, graph));
        injectors.put(PromoSectionFragment.class, () -> HomeBindings.fragment(this::injectPromoSection, graph));
        injectors.put(LinkGpFragment.class, () -> HomeBindings.fragment(this::injectLinkGp, graph));
    }

    @Override
    public void bindViewModels(DaggerRenneVoInjector graph,
                               Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        // Each get() yields a new SessionViewModel from SessionPresenterFactory.newInstance, given
        // the session API and cache manager read at that moment.
        viewModels.put(SessionViewModel.class, () -> SessionPresenterFactory.newInstance(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    /**
     * Keeps the graph in a field so the method reference returned by create() can reach it when
     * inject() runs.
     */
    private static final class UserSessionActivityInjectorFactoryImpl
            implements UserSessionActivityInjector.UserSessionActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        UserSessionActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public UserSessionActivityInjector create(UserSessionActivity arg0) {
            // A null activity fails here, before any injector exists. The returned injector fills
            // whatever instance is passed to its inject(), not arg0.
            Preconditions.checkNotNull(arg0);
            return this::injectUserSessionActivity;
        }

        private void injectUserSessionActivity(UserSessionActivity instance) {
            // Session base fields are set first, then the four fields that UserSessionFieldSetter
            // sets one by one.
            BaseInjections.injectSessionActivity(graph, instance);
            // The presenter comes from userSessionPresenter, so each activity instance gets its
            // own.
            UserSessionFieldSetter.setSessionPresenter(instance, userSessionPresenter(graph));
            UserSessionFieldSetter.setEventBus(instance, graph.rxBusProvider.get());
            UserSessionFieldSetter.setScreenRouter(instance, graph.screenTrackerProvider.get());
            UserSessionFieldSetter.setSettingsStore(instance, graph.settingsStoreProvider.get());
        }
    }

    /**
     * The shell's presenter loads the user session and alerts over the session API and checks for
     * updates.
     */
    static UserSessionPresenter userSessionPresenter(DaggerRenneVoInjector graph) {
        // Each call builds a new presenter from the use-cases wrapper alone.
        return new UserSessionPresenter(graph.useCasesWrapperProvider.get());
    }

    private void injectHomeFragment(DaggerRenneVoInjector graph, HomeFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The dashboard presenter is made from the use-cases and home repository wrappers, and the
        // navigator and event bus follow it.
        HomeSectionCardInjector.setPresenter(instance, new app.home.HomePresenter(
                graph.useCasesWrapperProvider.get(), graph.homeRepoWrapperProvider.get()));
        HomeSectionCardInjector.setNavigator(instance, graph.screenTrackerProvider.get());
        HomeSectionCardInjector.setEventBus(instance, graph.rxBusProvider.get());
    }

    private void injectAppointmentSection(DaggerRenneVoInjector graph, AppointmentSectionFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        AppointmentSectionInjector.setPresenter(instance, new app.home.AppointmentPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        AppointmentSectionInjector.setNavigator(instance, graph.screenTrackerProvider.get());
        AppointmentSectionInjector.setEventBus(instance, graph.rxBusProvider.get());
        // Four formats are set from the shared dateFormats: day-and-time, time, ISO date and zoned
        // date, each through its own provider class.
        AppointmentSectionInjector.setDateFormat(instance, DayTimeFormatUkProvider.provide(dateFormats));
        AppointmentSectionInjector.setTimeFormat(instance, TimeFormatUkProvider.provide(dateFormats));
        AppointmentSectionInjector.setLongDateFormat(instance, IsoDateFormatFactory.provide(dateFormats));
        AppointmentSectionInjector.setShortDateFormat(instance, ZonedDateFormatFactory.provide(dateFormats));
    }

    private void injectVideoAppointmentSection(DaggerRenneVoInjector graph, VideoAppointmentSectionFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        VideoAppointmentSectionInjector.setNavigator(instance, graph.screenTrackerProvider.get());
        VideoAppointmentSectionInjector.setEventBus(instance, graph.rxBusProvider.get());
        // The video card gets no presenter, and it pairs the providers differently from the
        // appointment card: its time format is the day-and-time one, its full date is the ISO one
        // and its date is the zoned one.
        VideoAppointmentSectionInjector.setTimeFormat(instance, DayTimeFormatUkProvider.provide(dateFormats));
        VideoAppointmentSectionInjector.setFullDateFormat(instance, IsoDateFormatFactory.provide(dateFormats));
        VideoAppointmentSectionInjector.setDateFormat(instance, ZonedDateFormatFactory.provide(dateFormats));
    }

    private void injectPrescriptionSection(DaggerRenneVoInjector graph, PrescriptionSection instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The home card's presenter is app.home.MedicationsPresenter (ServiceModule's
        // PrescriptionsPresenterImpl does not exist).
        PrescriptionSectionInjector.injectPresenter(instance, new app.home.MedicationsPresenter(
                graph.useCasesWrapperProvider.get(), graph.homeRepoWrapperProvider.get()));
        PrescriptionSectionInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
        // The event bus goes in through injectDispatcher, not a setEventBus method.
        PrescriptionSectionInjector.injectDispatcher(instance, graph.rxBusProvider.get());
    }

    private void injectMessagesSection(DaggerRenneVoInjector graph, MessagesSection instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The messages card gets a presenter and a navigator but no event bus.
        MessagesSectionInjector.injectPresenter(instance, new app.home.LatestItemsPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        MessagesSectionInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    private void injectNominatedPharmacySection(DaggerRenneVoInjector graph, NominatedPharmacySectionFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The card's presenter is app.home.SessionPresenter (ExtendedRecord states; ServiceModule's
        // ReferralsPresenterImpl does not exist).
        NominatedPharmacySectionInjector.setPresenter(instance, new app.home.SessionPresenter(
                graph.useCasesWrapperProvider.get(), graph.homeRepoWrapperProvider.get()));
        NominatedPharmacySectionInjector.setNavigator(instance, graph.screenTrackerProvider.get());
        NominatedPharmacySectionInjector.setEventBus(instance, graph.rxBusProvider.get());
    }

    private void injectCategoryService(DaggerRenneVoInjector graph, CategoryServiceFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The category screen's only field of its own is its router, assigned directly.
        instance.mRouter = graph.screenTrackerProvider.get();
    }

    private void injectHomeTriage(DaggerRenneVoInjector graph, HomeTriageFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // These fields are assigned directly, and the presenter is built last from the session API
        // and cache manager.
        instance.mRxBus = graph.rxBusProvider.get();
        instance.mRouter = graph.screenTrackerProvider.get();
        instance.presenter = new app.home.TopicsPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get());
    }

    private void injectHubSection(DaggerRenneVoInjector graph, HubSectionFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.router = graph.screenTrackerProvider.get();
        // Of all the presenters here, only the hub presenter also takes the authorization API.
        instance.presenter = new app.hub.HubInfoPresenter(graph.authorizationApiServiceProvider.get(),
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get());
    }

    private void injectPromoSection(DaggerRenneVoInjector graph, PromoSectionFragment instance) {
        // The promo section takes only the base screen fields.
        BaseInjections.injectBaseScreenFragment(graph, instance);
    }

    /**
     * The prescriptions tab of a user without a GP link (LINK_TO_GP_SCREEN).
     */
    private void injectLinkGp(DaggerRenneVoInjector graph, LinkGpFragment instance) {
        // As with the promo section, only the base screen fields are set.
        BaseInjections.injectBaseScreenFragment(graph, instance);
    }
}
