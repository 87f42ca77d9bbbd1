/*
 * Registers Dagger injector factories for the appointment activities, the detail, edit and done
 * fragments, and the video appointment activity with its screens, each keyed by its class in the
 * map that bindInjectors fills. Each entry is a provider that builds a factory, and the factory's
 * injector fills the target's fields from the graph's providers and from this object's two fields.
 * Every date and time format comes from one DateFormats instance. The video activity and all five
 * video screens receive the same VideoEventBus object, but only when this same bindings instance
 * injected them.
 */
package app.di3;

import com.dortavel.network.ApiService;
import com.rennevo.appointments.activity.AppointmentBookActivity;
import com.rennevo.appointments.activity.AppointmentDetailsActivity;
import com.rennevo.appointments.activity.AppointmentsActivity;
import com.rennevo.appointments.activity.DoneAppointmentBookingActivity;
import com.rennevo.video.activity.VideoAppointmentActivity;
import com.rennevo.video.activity.VideoAppointmentFieldSetter;

import java.util.Map;

import javax.inject.Provider;

import app.appointment.presenter.BookingBranchPresenterFactory;
import app.appointment.presenter.DetailPresenterBase;
import app.appointment.presenter.ReservationCountdownPresenter;
import app.appointment.screens.AppointmentDetailFragment;
import app.appointment.screens.AppointmentDetailFragmentInjector;
import app.appointment.screens.AppointmentDetailsFields;
import app.appointment.screens.AppointmentDetailsFragment;
import app.appointment.screens.AppointmentDoneFragment;
import app.appointment.screens.AppointmentDoneFragmentInjector;
import app.appointment.screens.AppointmentEditFragment;
import app.appointment.screens.AppointmentEditFragmentInjector;
import app.appointment.screens.AppointmentSummaryFragment;
import app.appointment.screens.VideoDoneFragment;
import app.booking2.BookedAppointmentLoader;
import app.config2.RemoteConfig;
import app.di5.AppointmentBookActivityInjector;
import app.di5.AppointmentDetailsActivityInjector;
import app.di5.AppointmentsActivityInjector;
import app.di5.DoneAppointmentBookingActivityInjector;
import app.di.providers.DateFormatFactoryM;
import app.di.providers.DateFormats;
import app.di.providers.IsoDateFormatFactory;
import app.di.providers.TimeFormatUkProvider;
import app.settings2.DefaultSettingsUseCase;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import navigation2.BaseMvpActivityInjector;
import utils.SessionTimer;
import videobus.VideoEventBus;
import videocontract.VideoAppointmentPresenter;
import videoscreens.AboutVideoCallFragment;
import videoscreens.MibevoCallFragment;
import videoscreens.RejoinCallFragment;
import videoscreens.VideoScreenFieldSetter;
import videoscreens.VideoScreenFragment;
import videoscreens.VideoStatusFragment;
import videoscreens.WaitingRoomFragment;

/**
 * GP appointments and video consultations: the appointments list, the booking flow
 * and its done screen, an appointment's details, and the video appointment with its screens. The
 * home cards are HomeBindings'.
 */
final class AppointmentBindings implements AreaBindings {

    /**
     * One video appointment runs at a time: its activity, presenter and screens share this bus.
     */
    private final VideoEventBus videoEventBus = new VideoEventBus();

    /**
     * Shared by every format this class injects: IsoDateFormatFactory, TimeFormatUkProvider and
     * DateFormatFactoryM all read this one instance rather than each getting their own.
     */
    private final DateFormats dateFormats = new DateFormats();

    /**
     * Adds fourteen entries: four activities with inline factories, and ten targets routed through
     * HomeBindings.fragment. Map.put replaces any value already stored under the same class, so
     * whichever binding puts last for a class is the one used.
     */
    @Override
    public void bindInjectors(DaggerRenneVoInjector graph,
                              Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        // The outer lambda is the Provider and the cast lambda is the factory, whose argument is
        // the instance to inject. checkNotNull makes a null instance fail when the factory is
        // asked, before any field is set.
        injectors.put(AppointmentsActivity.class, () -> (AppointmentsActivityInjector.AppointmentsActivityInjectorFactory)
                arg0 -> {
                    Preconditions.checkNotNull(arg0);
                    // The list activity gets only the common session fields; nothing
                    // appointment-specific is set here.
                    return (AppointmentsActivityInjector) instance -> BaseInjections.injectSessionActivity(graph, instance);
                });
        injectors.put(AppointmentBookActivity.class, () -> (AppointmentBookActivityInjector.AppointmentBookActivityInjectorFactory)
                arg0 -> {
                    Preconditions.checkNotNull(arg0);
                    // Delegates to injectAppointmentBookActivity, which adds the bus and the
                    // presenter after the session fields.
                    return (AppointmentBookActivityInjector) instance -> injectAppointmentBookActivity(graph, instance);
                });
        injectors.put(AppointmentDetailsActivity.class, () -> (AppointmentDetailsActivityInjector.AppointmentDetailsActivityInjectorFactory)
                arg0 -> {
                    Preconditions.checkNotNull(arg0);
                    return (AppointmentDetailsActivityInjector) instance -> {
                        BaseInjections.injectSessionActivity(graph, instance);
                        // The loader is assigned straight to the field, after the session fields.
                        // A new BookedAppointmentLoader is built on every injection, over the
                        // signed-in API service and the cache.
                        instance.appointmentLoader = new BookedAppointmentLoader(
                                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get());
                    };
                });
        injectors.put(DoneAppointmentBookingActivity.class, () -> (DoneAppointmentBookingActivityInjector.DoneAppointmentBookingActivityInjectorFactory)
                arg0 -> {
                    Preconditions.checkNotNull(arg0);
                    return (DoneAppointmentBookingActivityInjector) instance -> BaseInjections.injectSessionActivity(graph, instance);
                });
        // Fragments are registered with a method reference, so each injector here is one of the
        // private routines below, applied to the graph and the instance.
        injectors.put(AppointmentDetailFragment.class, () -> HomeBindings.fragment(this::injectDetail, graph));
        injectors.put(AppointmentEditFragment.class, () -> HomeBindings.fragment(this::injectEdit, graph));
        // The summary fragment and the video done fragment share injectDone, so both get the same
        // four fields.
        injectors.put(AppointmentSummaryFragment.class, () -> HomeBindings.fragment(this::injectDone, graph));
        injectors.put(VideoDoneFragment.class, () -> HomeBindings.fragment(this::injectDone, graph));
        // The video activity is registered through the same fragment helper, with
        // injectVideoAppointmentActivity as its routine.
        injectors.put(VideoAppointmentActivity.class, () -> HomeBindings.fragment(this::injectVideoAppointmentActivity, graph));
        // All five video screens share injectVideoScreen, so each gets the bus held in
        // videoEventBus and a router from the screen tracker provider.
        injectors.put(WaitingRoomFragment.class, () -> HomeBindings.fragment(this::injectVideoScreen, graph));
        injectors.put(AboutVideoCallFragment.class, () -> HomeBindings.fragment(this::injectVideoScreen, graph));
        injectors.put(RejoinCallFragment.class, () -> HomeBindings.fragment(this::injectVideoScreen, graph));
        injectors.put(VideoStatusFragment.class, () -> HomeBindings.fragment(this::injectVideoScreen, graph));
        injectors.put(MibevoCallFragment.class, () -> HomeBindings.fragment(this::injectVideoScreen, graph));
    }

    /**
     * Order: session fields first, then the RxBus through BaseMvpActivityInjector, then a
     * presenter from BookingBranchPresenterFactory over the signed-in API service and the cache.
     */
    private void injectAppointmentBookActivity(DaggerRenneVoInjector graph, AppointmentBookActivity instance) {
        BaseInjections.injectSessionActivity(graph, instance);
        BaseMvpActivityInjector.setRxBus(instance, graph.rxBusProvider.get());
        instance.presenter = BookingBranchPresenterFactory.newInstance(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get());
    }

    /**
     * Common part of the detail and edit fragments. It sets an ISO date format, a UK time format
     * and a navigator from the screen tracker provider, all through AppointmentDetailsFields.
     */
    private void injectDetails(DaggerRenneVoInjector graph, AppointmentDetailsFragment instance) {
        AppointmentDetailsFields.injectDateFormat(instance, IsoDateFormatFactory.provide(dateFormats));
        AppointmentDetailsFields.injectTimeFormat(instance, TimeFormatUkProvider.provide(dateFormats));
        AppointmentDetailsFields.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    /**
     * Runs injectDetails first, then sets a ReservationCountdownPresenter and a further day and
     * time format through the fragment's own injector class. That time format comes from
     * TimeFormatUkProvider, the same provider injectDetails already used.
     */
    private void injectDetail(DaggerRenneVoInjector graph, AppointmentDetailFragment instance) {
        injectDetails(graph, instance);
        AppointmentDetailFragmentInjector.setPresenter(instance, new ReservationCountdownPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        AppointmentDetailFragmentInjector.setDayFormat(instance, DateFormatFactoryM.provideDateFormat(dateFormats));
        AppointmentDetailFragmentInjector.setTimeFormat(instance, TimeFormatUkProvider.provide(dateFormats));
    }

    /**
     * The edit fragment gets the shared detail fields plus a DetailPresenterBase over the
     * signed-in API and the cache. It gets none of the detail fragment's extra day and time
     * formats.
     */
    private void injectEdit(DaggerRenneVoInjector graph, AppointmentEditFragment instance) {
        injectDetails(graph, instance);
        AppointmentEditFragmentInjector.setPresenter(instance, new DetailPresenterBase<>(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    /**
     * Sets date and time formats, a navigator and the RxBus as event bus. Unlike injectDetails,
     * this routine also hands over the bus.
     */
    private void injectDone(DaggerRenneVoInjector graph, AppointmentDoneFragment instance) {
        AppointmentDoneFragmentInjector.injectDateFormat(instance, IsoDateFormatFactory.provide(dateFormats));
        AppointmentDoneFragmentInjector.injectTimeFormat(instance, TimeFormatUkProvider.provide(dateFormats));
        AppointmentDoneFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
        AppointmentDoneFragmentInjector.injectEventBus(instance, graph.rxBusProvider.get());
    }

    /**
     * Uses the base activity injection instead of the session injection the other activities get.
     * It then sets a presenter from videoAppointmentPresenter, the shared videoEventBus and a new
     * SessionTimer for each injection.
     */
    private void injectVideoAppointmentActivity(DaggerRenneVoInjector graph, VideoAppointmentActivity instance) {
        BaseInjections.injectBaseActivity(graph, instance);
        VideoAppointmentFieldSetter.setPresenter(instance, videoAppointmentPresenter(graph));
        VideoAppointmentFieldSetter.setCallEvents(instance, videoEventBus);
        VideoAppointmentFieldSetter.setSessionTimer(instance, new SessionTimer());
    }

    /**
     * Only the call events bus and the router are set. The bus is the same videoEventBus field the
     * activity receives, so the screens and the activity hold one instance.
     */
    private void injectVideoScreen(DaggerRenneVoInjector graph, VideoScreenFragment instance) {
        VideoScreenFieldSetter.setCallEvents(instance, videoEventBus);
        VideoScreenFieldSetter.setRouter(instance, graph.screenTrackerProvider.get());
    }

    /**
     * Tokens come from the video token host of the global settings, over the signed-in client.
     */
    static VideoAppointmentPresenter videoAppointmentPresenter(DaggerRenneVoInjector graph) {
        // Static, so it uses only the graph and none of this object's fields. The settings use
        // case is built once per presenter and captured by the lambda below.
        DefaultSettingsUseCase settings = new DefaultSettingsUseCase(
                graph.useCasesWrapperProvider.get(), graph.patientDataStoreProvider.get());
        // The token URL source is a lambda, so settings are not read when the presenter is built.
        // Each time it is invoked, it executes the settings use case with a null argument, maps
        // each RemoteConfig to its video token URL and keeps the first. firstOrError fails with
        // NoSuchElementException if the stream completes without emitting.
        return new VideoAppointmentPresenter(
                new ApiService(graph.authorizedOkHttpClientProvider.get()),
                () -> settings.execute(null).map(RemoteConfig::getVideoTokenUrl).firstOrError());
    }
}
