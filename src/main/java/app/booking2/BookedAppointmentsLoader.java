/*
 * Combines cached appointments with a fresh server list: execute merges a stream of non-rejected
 * appointments from the appointment cache with a network fetch. The fetch first copies the SMS and
 * notification preferences from the response onto the stored user account. It then maps the raw
 * list to Appointment models and replaces the whole cache contents with them before emitting.
 */
package app.booking2;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import app.mapper3.EntryMapper;

import app.repo.CacheManager;
import app.repo.EntityCache;

import app.config.UserAccount;
import app.dto.BookedAppointmentsResponse;
import app.model7.Appointment;

public class BookedAppointmentsLoader extends BaseUseCase<Observable<List<Appointment>>, Void> {

    public BookedAppointmentsLoader(UserSessionApiService apiClient, CacheManager cacheManager) {
        super(apiClient, cacheManager);
    }

    public Observable<List<Appointment>> execute(Void input) {
        return loadActiveAppointments()
                .mergeWith(this.fetchBookedAppointments());
    }

    private Observable<List<Appointment>> loadActiveAppointments() {
        // Rejected appointments are left out of this cached stream, but the network emission still
        // carries the full mapped list.
        return appointmentStore.observe(BookedAppointmentsLoader::isActive);
    }

    private Observable<List<Appointment>> fetchBookedAppointments() {
        return this.service.getBookedAppointments()
                .map(this::storeResponseMeta)
                .map(this::applyFilter)
                .map(this::storeAppointments);
    }

    private List storeResponseMeta(BookedAppointmentsResponse response) throws Throwable {
        final UserAccount userDetails = ServiceLocator.get(UserAccount.class);

        if (userDetails != null) {
            userDetails.setSmsOptIn(response.isSmsOptIn());
            userDetails.setNotificationsEnabled(response.isNotificationsEnabled());
        }

        return response.getAppointments();
    }

    private List<Appointment> applyFilter(List appointments) throws Throwable {
        return appointmentFilter.mapAll(appointments);
    }

    private List<Appointment> storeAppointments(List<Appointment> appointments) throws Throwable {
        // Clearing before adding makes the cache mirror the latest response instead of
        // accumulating entries from earlier fetches.
        appointmentStore.clear(false);
        appointmentStore.addAll(appointments);

        return appointments;
    }

    private static boolean isActive(final Appointment appointment) {
        return !appointment.isRejected();
    }


    private EntryMapper appointmentFilter = new EntryMapper();

    private final EntityCache<Appointment> appointmentStore = ServiceLocator.getCache(Appointment.class);

}
