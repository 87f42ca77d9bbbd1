/*
 * Builds a booking summary for the view from the user's booking session and account state, and
 * also places the booking itself. Each public action shows progress and builds an RxJava chain
 * from loaders that all share one API service and cache manager. The chain runs through the common
 * schedulers, and its subscription goes into the inherited disposables. submit only previews: it
 * combines the Booking and the Availability and maps them with buildAppointment. reserve books,
 * fetches the created appointment by its id, pairs it with the user account, and clears local data
 * on success. Its errors are sorted by HTTP status.
 */
package app.appointment.presenter;

import app.articles.StringUtils;
import app.booking.BookedAppointmentsFetcher;
import app.booking2.BookedAppointmentLoader;
import app.booking2.AppointmentBooker;
import app.booking2.LocalDataClearer;
import app.booking2.SessionLoader;
import app.booking2.UserStateLoader;
import app.appointment.VideoAccessMethod;
import app.config.UserAccount;
import app.http2.ApiException;
import app.mapping5.AppointmentMapper;
import app.model7.Appointment;
import app.model7.Availability;
import app.model7.Booking;
import app.model7.BookingEntry;
import app.model7.ClinicianSummary;
import app.model7.Consultation;
import app.repo.CacheManager;
import com.rennevo.appointments.model.AppointmentBooking;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import app.appointment.presenter.NotificationSettings;
import retrofit2.Response;
import app.rx.RxSchedulers;

public class AppointmentBookingPresenter extends NotificationSettings {

    private SessionLoader sessionLoader;

    private UserStateLoader userStateLoader;

    private AppointmentBooker appointmentBooker;

    private LocalDataClearer dataClearer;

    private BookedAppointmentLoader appointmentLoader;

    private BookedAppointmentsFetcher bookedAppointmentsFetcher;

    public AppointmentBookingPresenter(UserSessionApiService service, CacheManager cacheManager) {
        this.sessionLoader = new SessionLoader(service, cacheManager);
        this.userStateLoader = new UserStateLoader(service, cacheManager);
        this.appointmentBooker = new AppointmentBooker(service, cacheManager);
        this.dataClearer = new LocalDataClearer(service, cacheManager);
        this.appointmentLoader = new BookedAppointmentLoader(service, cacheManager);
        this.bookedAppointmentsFetcher = new BookedAppointmentsFetcher(service, cacheManager);
    }

    /**
     * Copies fields from the session's Booking and the user's Availability into the view model.
     * Several builder fields take their value from a source with a different name, so check each
     * pair before changing one.
     */
    private AppointmentBooking buildAppointment(Booking booking, Availability availability) throws Throwable {
        // Collects the entry ids in their original order, and they are joined with commas into the
        // location name. For example, entries with ids "a" and "b" give "a,b".
        List<String> list = new ArrayList<>(booking.getEntries().size());

        for (BookingEntry bookingEntry : booking.getEntries()) {
            list.add(bookingEntry.getId());
        }

        // reminderSent is true only when the method timing equals VIDEO. urgent compares the venue
        // access method with the external-video value while ignoring case, but isDefaultPhone
        // below compares case-sensitively. The booking reference comes from the clinician's
        // qualifications, and selfBooked comes from isCancelled.
        return AppointmentBooking.newBuilder()
                .withReminderSent(booking.getMethod().getTiming() == Consultation.Status.VIDEO)
                .withNotes(booking.getMethod().getNotes())
                .withStartTime(booking.getSlot().getStart())
                .withEndTime(booking.getSlot().getEnd())
                .withClinicianName(booking.getClinician().getName())
                .withLocationName(StringUtils.join(list, ","))
                .withReasonText(booking.getLabel())
                .withRecurring(booking.isRecurring())
                .withCallbackRequested(availability.isCallbackEnabled())
                .withFirstVisit(availability.isSelectBranchEnabled())
                .withWaitingList(availability.isRequiresReason())
                .withType(availability.getConsultation().getMethod())
                .withConfirmed(availability.isConfirmationEnabled())
                .withBookingReference(booking.getClinician().getQualifications())
                .withUrgent(booking.getMethod().getVenue().getAccessMethod().equalsIgnoreCase(VideoAccessMethod.EXTERNAL_VIDEO.getAccessMethod()))
                .withReferralCode(referralCode(booking))
                .withWalkIn(isDefaultPhone(booking))
                .withSelfBooked(booking.isCancelled())
                .build();
    }

    /**
     * Returns the contact's role as the referral code, or an empty string when the booking has no
     * contact, so a missing contact never makes the builder see null.
     */
    private String referralCode(Booking booking) {
        if (booking.getContact() != null) {
            return booking.getContact().getRole();
        } else {
            return "";
        }
    }

    /**
     * Completion callback for refreshSlots, which only needs to report errors.
     */
    private static void noop() throws Throwable {}

    /**
     * Returns true only when all of these hold, checked in order: the contact and its person
     * exist, the person equals ClinicianSummary.CUSTOM, the method and its venue exist, and the
     * venue access method exactly equals the default-phone value. The null checks short-circuit,
     * so a missing link gives false rather than an exception.
     */
    private boolean isDefaultPhone(Booking booking) {
        return booking.getContact() != null && booking.getContact()
                .getPerson() != null &&
                booking.getContact()
                        .getPerson()
                        .equals(ClinicianSummary.CUSTOM) && booking.getMethod() !=
                null && booking.getMethod()
                .getVenue() !=
                null && booking.getMethod()
                .getVenue()
                .getAccessMethod()
                .equals(VideoAccessMethod.DEFAULT_PHONE_NUMBER.getAccessMethod());
    }

    /**
     * Builds a new mapper on each call because the mapper is constructed with the account passed
     * in.
     */
    private static com.rennevo.appointments.model.Appointment toReservation(Appointment booking, UserAccount association) throws Throwable {
        AppointmentMapper mapper = new AppointmentMapper(association);
        return mapper.toModel(booking);
    }

    /**
     * combineLatest shows nothing until both the session and the user state have emitted. After
     * that, each new emission from either source rebuilds the summary with the other source's
     * latest value and shows it again. Both loaders are called with null arguments.
     */
    @Override
    public void submit() {
        getView().showProgress();

        getDisposables().add(Observable.combineLatest(this.sessionLoader.loadSession(null), userStateLoader.loadUserState(null), (booking, availability) -> buildAppointment(booking, availability))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(booking -> onBookingSuccess(booking), t -> onBookingError(t)));
    }

    private void onBookingSuccess(AppointmentBooking booking) throws Throwable {
        getView().hideProgress();
        getView().showAppointment(booking);
    }

    /**
     * Hides progress before delegating, so the spinner does not stay up behind the error.
     */
    private void onBookingError(Throwable t) throws Throwable {
        getView().hideProgress();
        super.handleError(t);
    }

    /**
     * Runs only after a successful reservation. Its completion is ignored through noop, and only
     * failures reach the inherited handler.
     */
    private void refreshSlots() {
        getDisposables().add(dataClearer.clearAll(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(() -> noop(), x -> handleError(x)));
    }

    /**
     * Returns the first element of the "ReasonChars" array in a failed response's JSON body. For
     * example, {"ReasonChars":["Slot closed"]} gives "Slot closed". Every exception is caught, so
     * a successful response, a non-JSON body, a missing key or an empty array all end in "".
     * Reading the body with string() consumes it.
     */
    private String readErrorReason(Response<?> response) {
        if (!response.isSuccessful()) {
            try {
                String errorContent = response.errorBody().string();
                JSONObject jsonObject = new JSONObject(errorContent);
                JSONArray jsonArray = jsonObject.getJSONArray("ReasonChars");
                return jsonArray.getString(0);
            } catch (Exception e) {
            }
        }
        return "";
    }

    private ObservableSource<Appointment> fetchSlot(String id) throws Throwable {
        return appointmentLoader.loadAppointmentById(id);
    }

    /**
     * Called only after onReservationError has checked that the throwable is an ApiException, so
     * the cast holds. A 409 means the slot is unavailable. A 400 shows the server's reason when it
     * is not blank. Every other case, including a null response, falls back to the generic
     * handler.
     */
    private void handleBookingError(Throwable t) {
        Response<?> response = ((ApiException) t).getResponse();

        if (response == null) {
            handleError(t);
        } else if (response.code() == HttpURLConnection.HTTP_CONFLICT) {
            getView().showTimeSlotUnavailable();
        } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            String errorReason = readErrorReason(response);

            if (!StringUtils.isBlank(errorReason)) {
                getView().showError(errorReason);
            } else {
                handleError(t);
            }
        } else {
            handleError(t);
        }
    }

    /**
     * Disables the book button for the whole request, so a second tap cannot start a second
     * booking. The button is re-enabled only on error and stays disabled after success. The
     * booking returns an id, which fetchSlot loads. zipWith then pairs that appointment with the
     * first account from the fetcher before mapping.
     */
    @Override
    public void reserve() {
        getView().showProgress();
        getView().setBookEnabled(false);

        getDisposables().add(appointmentBooker.bookAppointment2(null)
                .flatMap(id -> fetchSlot(id))
                .zipWith(bookedAppointmentsFetcher.execute(null), (appointment, account) -> toReservation(appointment, account))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(reservation -> onReservationLoaded(reservation), t -> onReservationError(t)));
    }

    private void onReservationLoaded(com.rennevo.appointments.model.Appointment reservation) throws Throwable {
        getView().hideProgress();
        getView().onBookingDone(reservation);
        // Local data is cleared only after the view has been told the booking is done.
        refreshSlots();
    }

    private void onReservationError(Throwable t) throws Throwable {
        getView().hideProgress();
        getView().setBookEnabled(true);

        if (t instanceof ApiException) {
            handleBookingError(t);
        } else {
            handleError(t);
        }
    }

}
