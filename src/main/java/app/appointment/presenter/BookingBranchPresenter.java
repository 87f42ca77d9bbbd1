/*
 * Drives the branch-selection step of the appointment booking flow. load prepares the session,
 * loads the flow's Availability, and finds the cached Consultation whose id equals the content
 * title. It then builds an ordered map of booking steps, keyed by screen name, for the view. After
 * that it listens on the screen's event bus: analytics events rebuild the step map from the cached
 * Booking and Availability and move the view to the next screen, while token events jump straight
 * to the screen they name.
 */
package app.appointment.presenter;

import app.articles.RxBus;
import app.booking2.BookingFlowLoader;
import app.booking2.ClearPrimarySelectionTask;
import app.booking2.InitBookingSessionTask;
import app.booking2.NotificationStatusLoader;
import app.booking2.SetFlagTask;
import app.http2.ApiException;
import app.mapping5.AppointmentSlotsMapper;
import app.model3.ContentState;
import app.model7.Availability;
import app.model7.Booking;
import app.model7.Clinician;
import app.model7.Consultation;
import app.repo.CacheManager;
import app.token.Token;
import com.rennevo.appointments.model.BookingStep;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import app.settings2.CommunicationPreferencesUseCase;
import io.reactivex.rxjava3.functions.Function;
import navigation2.AnalyticsEvent;
import presenters.AppointmentBookingContext;
import retrofit2.Response;
import app.rx.RxSchedulers;

public class BookingBranchPresenter extends AppointmentBookingContext {

    private InitBookingSessionTask initSessionTask;

    private ClearPrimarySelectionTask clearPrimaryTask;

    private BookingFlowLoader flowLoader;

    private NotificationStatusLoader notificationLoader;

    /**
     * The event bus taken from the content state in load. Both observers subscribe to it, so load
     * sets it before starting them.
     */
    private RxBus screenConfig;

    private SetFlagTask setFlagTask;

    private CommunicationPreferencesUseCase preferencesUseCase;

    private CacheManager cacheManager;

    public BookingBranchPresenter(UserSessionApiService service, CacheManager cacheManager) {
        this.cacheManager = cacheManager;
        this.initSessionTask = new InitBookingSessionTask(service, cacheManager);
        this.flowLoader = new BookingFlowLoader(service, cacheManager);
        this.clearPrimaryTask = new ClearPrimarySelectionTask(service, cacheManager);
        this.notificationLoader = new NotificationStatusLoader(service, cacheManager);
        this.setFlagTask = new SetFlagTask(service, cacheManager);
        this.preferencesUseCase = new CommunicationPreferencesUseCase(service, cacheManager);
    }

    /**
     * Looks up a clinician in the availability, keyed by the consultation id. If one exists, it is
     * stored on the booking and branch selection is switched on in the availability, which changes
     * the passed objects in place. The map itself comes from an AppointmentSlotsMapper bound to
     * the same consultation id.
     */
    private LinkedHashMap<String, BookingStep> buildBranchMap(Availability availability, Consultation consultation, Booking booking) {
        Clinician clinician = availability.getClinicians().get(consultation.getId());

        if (clinician != null) {
            booking.setClinician(clinician);
            availability.setSelectBranchEnabled(true);
        }

        AppointmentSlotsMapper mapper = new AppointmentSlotsMapper(consultation.getId());
        return mapper.toModel(availability);
    }

    private boolean isBranchScreen(String screen) {
        return screen.equals("APPOINTMENT_BOOKING_BRANCHES_SCREEN");
    }

    /**
     * Clears the view's branches and steps before loading, so a repeated load starts from empty
     * lists.
     */
    @Override
    public void load(ContentState config) {
        this.screenConfig = config.getConfig();
        getView().showLoading();
        getView().clearBranches();
        getView().clearSteps();

        Observable<Availability> data;

        // With no cached Availability, the session setup, the notification check and the flow load
        // run one after another. With one cached, the setup, the notification check and clearing
        // the primary selection run together, and the flow load starts only after all three
        // complete.
        Availability availability = cacheManager.get(Availability.class);

        if (availability == null) {
            data = initSessionTask.execute(null)
                    .andThen(notificationLoader.checkNotifications(null))
                    .andThen(flowLoader.execute(null));
        } else {
            data = initSessionTask.execute(null)
                    .mergeWith(notificationLoader.checkNotifications(null))
                    .mergeWith(clearPrimaryTask.execute(null))
                    .andThen(flowLoader.execute(null));
        }

        // Build mapper
        Function<Availability, BookingState> mapper = availability2 -> {
            // Picks the cached consultation whose id equals the content state's title. A null
            // result means no branch matches that title.
            Consultation consultation = cacheManager.getCache(Consultation.class).find(cache -> {
                return isSameBranch(config, cache);
            });

            Booking booking = cacheManager.get(Booking.class);

            LinkedHashMap<String, BookingStep> steps;

            // With a match, the booking takes the consultation as its method, and the availability
            // gets callback enabled and the consultation set before the step map is built. Without
            // a match, the map holds only the branch screen, as a SELECT_BRANCH step numbered 1.
            if (consultation != null) {
                booking.setMethod(consultation);

                availability2.setCallbackEnabled(true);
                availability2.setConsultation(consultation);

                steps = buildBranchMap(availability2, consultation, booking);
            } else {
                steps = new LinkedHashMap<>();
                steps.put("APPOINTMENT_BOOKING_BRANCHES_SCREEN", new BookingStep(BookingStep.BookingStepType.SELECT_BRANCH, 1));
            }

            return new BookingState(steps, booking.getTitle(), booking.getNotes());
        };

        // Run load tasks
        getDisposables().add(data.map(mapper)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> onBookingStateLoaded(result), t -> handleLoadError(t)));

        // Both bus subscriptions start immediately, whether or not the load above later succeeds.
        observeBranchSelection();
        observeBranchChanges();
    }

    /**
     * Matches on the consultation id against the title, so the content state's title has to carry
     * the consultation id.
     */
    private static boolean isSameBranch(ContentState config, Consultation consultation) {
        return consultation.getId().equals(config.getTitle());
    }

    private void onBookingStateLoaded(BookingState state) throws Throwable {
        getView().showHeader(state.title, state.notes);
        showSteps(state.steps);
    }

    /**
     * Only a 403 response gets its own view. Any other ApiException, including one without a
     * response, goes to showError, as do non-API errors.
     */
    private void handleLoadError(Throwable t) throws Throwable {
        if (t instanceof ApiException) {
            Response response = ((ApiException) t).getResponse();
            if (response != null && response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                getView().hideLoading();
                getView().showForbidden();
            } else {
                showError(t);
            }
        } else {
            showError(t);
        }
    }

    /**
     * Runs the flag task on the io-to-main completable schedulers and shows completion. The
     * subscription passes no error callback.
     */
    @Override
    public void reload() {
        getDisposables().add(setFlagTask.execute(null)
                .compose(RxSchedulers.completableIoToMain())
                .subscribe(() -> showLoadComplete()));
    }

    private void showLoadComplete() throws Throwable {
        getView().showLoadComplete();
    }

    private void onError(Throwable t) throws Throwable {
        super.handleError(t);
    }

    private static boolean isBranchEvent(Object y) throws Throwable {
        return y instanceof AnalyticsEvent;
    }

    /**
     * cacheBranches has rebuilt the step map just before this runs. On the branch screen, the view
     * also gets the number of steps. The current screen's step then names its next screen, and
     * that step is shown with the screen opened with false, whereas onBranchChanged passes true.
     */
    private void onBranchSelected(AnalyticsEvent result) throws Throwable {
        String screen = result.getScreenName();

        if (isBranchScreen(screen)) {
            getView().showBranchCount(branches.size());
        }

        BookingStep branch = branches.get(screen);
        String nextScreen = branch.nextScreen();

        getView().showStep(branches.get(nextScreen));
        getView().showScreen(nextScreen, false);
    }

    /**
     * The map step comes before the scheduler switch in the chain, so each event rebuilds the step
     * map before onBranchSelected reads it.
     */
    private void observeBranchSelection() {
        // Subscribe to changes
        getDisposables().add(screenConfig.toObservable()
                .filter(x -> isBranchEvent(x))
                .cast(AnalyticsEvent.class)
                .map(result -> cacheBranches(result))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> onBranchSelected(result), t -> onError(t)));
    }

    /**
     * Uses the booking's current method as the consultation, so it depends on load having set that
     * method from a matching consultation.
     */
    private AnalyticsEvent cacheBranches(AnalyticsEvent result) throws Throwable {
        // Cache branches
        Booking booking = cacheManager.get(Booking.class);
        Availability availability = cacheManager.get(Availability.class);
        branches = buildBranchMap(availability, booking.getMethod(), booking);

        return result;
    }

    private static boolean isBookingEvent(Object y) throws Throwable {
        return y instanceof Token;
    }

    /**
     * The token's value is a screen name. The view opens that screen with true and shows its step
     * from the inherited branches map.
     */
    private void onBranchChanged(Token result) throws Throwable {
        String screen = result.getValue();
        getView().showScreen(screen, true);
        getView().showStep(branches.get(screen));
    }

    private void observeBranchChanges() {
        // Subscribe to changes
        getDisposables().add(screenConfig.toObservable()
                .filter(x -> isBookingEvent(x))
                .cast(Token.class)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> onBranchChanged(result), t -> onError(t)));
    }

    /**
     * Carries the load result from the mapper to the view: the step map, plus the booking's title
     * and notes. The constructor takes title before notes.
     */
    private static class BookingState {
        private LinkedHashMap<String, BookingStep> steps;
        private String notes;
        private String title;

        public BookingState(LinkedHashMap<String, BookingStep> steps, String title, String notes) {
            this.steps = steps;
            this.title = title;
            this.notes = notes;
        }
    }

}
