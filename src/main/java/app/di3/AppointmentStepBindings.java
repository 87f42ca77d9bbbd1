/*
 * Registers nine fragment injectors through HomeBindings.fragment, with one private routine per
 * screen class. Every routine builds a new presenter from the graph's signed-in API service
 * provider and cache manager provider. Each then sets whichever of the screen tracker, the RxBus
 * and the date and time formats that screen takes. All formats come from the one DateFormats held
 * here.
 */
package app.di3;

import java.util.Map;

import javax.inject.Provider;

import app.appointment.presenter.AppointmentBookingPresenter;
import app.appointment.presenter.AppointmentFilterPresenter;
import app.appointment.presenter.AppointmentListPresenter;
import app.appointment.presenter.AppointmentTimeStepPresenter;
import app.appointment.presenter.DataListPresenter;
import app.appointment.presenter.DailyAppointmentsPresenter;
import app.appointment.presenter.DetailsPresenter;
import app.appointment.presenter.ErrorHandlingPresenter;
import app.appointment.presenter.PhoneNumberPresenter;
import app.appointment.screens.AppointmentBookConfirmFragment;
import app.appointment.screens.AppointmentBookConfirmFragmentInjector;
import app.appointment.screens.AppointmentCancelFragment;
import app.appointment.screens.AppointmentCancelFragmentInjector;
import app.appointment.screens.AppointmentFilterFragment;
import app.appointment.screens.AppointmentFilterFragmentInjector;
import app.appointment.screens.AppointmentsFragment;
import app.appointment.screens.AppointmentsFragmentInjector;
import app.appointment.screens.BranchSelectionFragment;
import app.appointment.screens.BranchSelectionFragmentInjector;
import app.appointment.screens.CallbackFragment;
import app.appointment.screens.CallbackFragmentInjector;
import app.appointment.screens.CancelAppointmentFragment;
import app.appointment.screens.CancelAppointmentFragmentInjector;
import app.appointment.screens.ClinicianListFields;
import app.appointment.screens.ClinicianListFragment;
import app.appointment.screens.SelectTimeFragment;
import app.appointment.screens.SelectTimeFragmentInjector;
import app.di.providers.DateFormatFactoryM;
import app.di.providers.DateFormats;
import app.di.providers.IsoDateFormatFactory;
import app.di.providers.TimeFormatFactory;
import app.di.providers.TimeFormatUkProvider;
import app.payment.BranchSelectFragmentInjector;
import dagger.android.AndroidInjector;

/**
 * The steps of the GP booking flow hosted by AppointmentBookActivity: select time (with
 * its per-date clinician pages), filters, callback number, reason and confirmation. Each step gets
 * its own presenter over the signed-in API and the shared cache; the steps talk to the host over
 * the shared RxBus. Also the cancel screen hosted by AppointmentDetailsActivity, and the
 * appointments list hosted by AppointmentsActivity.
 */
final class AppointmentStepBindings implements AreaBindings {

    /**
     * One instance for every format provider in this class. It is separate from the instance
     * AppointmentBindings holds, since each class constructs its own.
     */
    private final DateFormats dateFormats = new DateFormats();

    /**
     * Each key is a screen class, and put replaces any entry already stored for that class. None
     * of these nine classes is among the keys AppointmentBindings adds, so both can fill the same
     * map without overwriting each other.
     */
    @Override
    public void bindInjectors(DaggerRenneVoInjector graph,
                              Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        injectors.put(AppointmentsFragment.class, () -> HomeBindings.fragment(this::injectAppointments, graph));
        injectors.put(SelectTimeFragment.class, () -> HomeBindings.fragment(this::injectSelectTime, graph));
        injectors.put(ClinicianListFragment.class, () -> HomeBindings.fragment(this::injectClinicianList, graph));
        injectors.put(AppointmentFilterFragment.class, () -> HomeBindings.fragment(this::injectFilter, graph));
        injectors.put(BranchSelectionFragment.class, () -> HomeBindings.fragment(this::injectBranches, graph));
        injectors.put(CallbackFragment.class, () -> HomeBindings.fragment(this::injectCallback, graph));
        // CancelAppointmentFragment is routed to injectReason, while AppointmentCancelFragment two
        // lines down is routed to injectCancel. They are distinct classes with different
        // presenters.
        injectors.put(CancelAppointmentFragment.class, () -> HomeBindings.fragment(this::injectReason, graph));
        injectors.put(AppointmentBookConfirmFragment.class, () -> HomeBindings.fragment(this::injectConfirm, graph));
        injectors.put(AppointmentCancelFragment.class, () -> HomeBindings.fragment(this::injectCancel, graph));
    }

    /**
     * The screen tracker is set as analytics and the RxBus as navigator, beside an
     * AppointmentListPresenter and the ISO date and UK time formats.
     */
    private void injectAppointments(DaggerRenneVoInjector graph, AppointmentsFragment instance) {
        AppointmentsFragmentInjector.setPresenter(instance, new AppointmentListPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        AppointmentsFragmentInjector.setAnalytics(instance, graph.screenTrackerProvider.get());
        AppointmentsFragmentInjector.setNavigator(instance, graph.rxBusProvider.get());
        AppointmentsFragmentInjector.setDateFormat(instance, IsoDateFormatFactory.provide(dateFormats));
        AppointmentsFragmentInjector.setTimeFormat(instance, TimeFormatUkProvider.provide(dateFormats));
    }

    /**
     * Four formats come from four different providers. The day format comes from
     * DateFormatFactoryM, the date format from TimeFormatFactory, the start time from the ISO
     * factory and the end time from the UK time provider. Check this pairing before changing any
     * one of them.
     */
    private void injectSelectTime(DaggerRenneVoInjector graph, SelectTimeFragment instance) {
        SelectTimeFragmentInjector.injectPresenter(instance, new AppointmentTimeStepPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        SelectTimeFragmentInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
        SelectTimeFragmentInjector.injectEventBus(instance, graph.rxBusProvider.get());
        SelectTimeFragmentInjector.injectDayFormat(instance, DateFormatFactoryM.provideDateFormat(dateFormats));
        SelectTimeFragmentInjector.injectDateFormat(instance, TimeFormatFactory.provide(dateFormats));
        SelectTimeFragmentInjector.injectStartTimeFormat(instance, IsoDateFormatFactory.provide(dateFormats));
        SelectTimeFragmentInjector.injectEndTimeFormat(instance, TimeFormatUkProvider.provide(dateFormats));
    }

    /**
     * Each clinician page gets a DailyAppointmentsPresenter, the RxBus set as its source, and the
     * ISO date format.
     */
    private void injectClinicianList(DaggerRenneVoInjector graph, ClinicianListFragment instance) {
        ClinicianListFields.injectPresenter(instance, new DailyAppointmentsPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        ClinicianListFields.injectSource(instance, graph.rxBusProvider.get());
        ClinicianListFields.injectDateFormat(instance, IsoDateFormatFactory.provide(dateFormats));
    }

    /**
     * The filter screen gets only a presenter and the screen tracker as analytics; it receives no
     * bus.
     */
    private void injectFilter(DaggerRenneVoInjector graph, AppointmentFilterFragment instance) {
        AppointmentFilterFragmentInjector.setPresenter(instance, new AppointmentFilterPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        AppointmentFilterFragmentInjector.setAnalytics(instance, graph.screenTrackerProvider.get());
    }

    /**
     * Two injector classes are used. BranchSelectFragmentInjector, from the payment package,
     * passes the RxBus to its analytics-tracker setter. BranchSelectionFragmentInjector then sets
     * a DataListPresenter and the screen tracker as analytics.
     */
    private void injectBranches(DaggerRenneVoInjector graph, BranchSelectionFragment instance) {
        BranchSelectFragmentInjector.injectAnalyticsTracker(instance, graph.rxBusProvider.get());
        BranchSelectionFragmentInjector.setPresenter(instance, new DataListPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        BranchSelectionFragmentInjector.setAnalytics(instance, graph.screenTrackerProvider.get());
    }

    /**
     * The callback screen gets a PhoneNumberPresenter and the RxBus as its event bus.
     */
    private void injectCallback(DaggerRenneVoInjector graph, CallbackFragment instance) {
        CallbackFragmentInjector.injectPresenter(instance, new PhoneNumberPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        CallbackFragmentInjector.injectEventBus(instance, graph.rxBusProvider.get());
    }

    /**
     * The reason screen gets a DetailsPresenter and the RxBus as its navigator.
     */
    private void injectReason(DaggerRenneVoInjector graph, CancelAppointmentFragment instance) {
        CancelAppointmentFragmentInjector.setPresenter(instance, new DetailsPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        CancelAppointmentFragmentInjector.setNavigator(instance, graph.rxBusProvider.get());
    }

    /**
     * This cancel screen gets an ErrorHandlingPresenter and the screen tracker as its navigator,
     * and no bus.
     */
    private void injectCancel(DaggerRenneVoInjector graph, AppointmentCancelFragment instance) {
        AppointmentCancelFragmentInjector.setPresenter(instance, new ErrorHandlingPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        AppointmentCancelFragmentInjector.setNavigator(instance, graph.screenTrackerProvider.get());
    }

    /**
     * The confirm screen takes both navigators: the screen tracker as booking navigator and the
     * RxBus as navigator. It also takes the same ISO date and UK time pair as the appointments
     * list.
     */
    private void injectConfirm(DaggerRenneVoInjector graph, AppointmentBookConfirmFragment instance) {
        AppointmentBookConfirmFragmentInjector.setPresenter(instance, new AppointmentBookingPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        AppointmentBookConfirmFragmentInjector.setBookingNavigator(instance, graph.screenTrackerProvider.get());
        AppointmentBookConfirmFragmentInjector.setNavigator(instance, graph.rxBusProvider.get());
        AppointmentBookConfirmFragmentInjector.setDateFormat(instance, IsoDateFormatFactory.provide(dateFormats));
        AppointmentBookConfirmFragmentInjector.setTimeFormat(instance, TimeFormatUkProvider.provide(dateFormats));
    }
}
