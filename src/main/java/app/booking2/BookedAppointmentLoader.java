/*
 * Fetches one booked appointment by id from the session API and maps the response into an
 * Appointment model. It then stamps the appointment with a checked-in flag taken from the current
 * user account. The flag is read once, when loadAppointmentById is called and before the request
 * runs, so every emitted appointment gets that same value.
 */
package app.booking2;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Observable;

import app.mapper3.EntryMapper;

import app.dto.BookedAppointment;
import app.config.UserAccount;
import app.model7.Appointment;
import app.repo.CacheManager;

public class BookedAppointmentLoader extends BaseUseCase<Observable<Appointment>, String> {

    public BookedAppointmentLoader(UserSessionApiService apiClient, CacheManager cacheManager) {
        super(apiClient, cacheManager);
    }

    public Observable<Appointment> loadAppointmentById(final String appointmentId) {
        final UserAccount userAccount = ServiceLocator.get(UserAccount.class);
        // False when no account is registered or the account has no appointment; only a reminded
        // appointment counts as checked in.
        final boolean checkedIn = userAccount != null
                && userAccount.getAppointment() != null
                && userAccount.getAppointment().isReminded();

        return this.service.getBookedAppointment(appointmentId)
                .map(this::mapResponse)
                .map(appointment -> applyFlag(checkedIn, appointment));
    }

    private Appointment mapResponse(BookedAppointment response) throws Throwable {
        return appointmentMapper.map2(response);
    }

    private static Appointment applyFlag(boolean checkedIn, Appointment model) throws Throwable {
        model.setCheckedIn(checkedIn);

        return model;
    }


    private EntryMapper appointmentMapper = new EntryMapper();

}
